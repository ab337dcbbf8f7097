/*
 * Sets or deletes the JPush alias for one described request and keeps a shared, static request
 * counter.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作
 */
public class TagAliasOperatorHelper {

    /** 请求序号，每次操作后加 1 */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /** action 2 设置别名，3 删除别名；其它 action 忽略 */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean or a non-alias request does nothing and leaves the counter unchanged.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) return;
        if (tagAliasBean.action == 2) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == 3) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            return;
        }
        // The request itself uses the sequence parameter, not this field. The field advances only
        // after a set or delete call was made.
        TagAliasOperatorHelper.sequence++;
    }

    /**
     * Describes one request: action 2 sets the alias, action 3 deletes it, and alias is read only
     * for action 2.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
