// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): ISupportFragment, the type of the
// fragments a SupportActivity loads and switches between.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
