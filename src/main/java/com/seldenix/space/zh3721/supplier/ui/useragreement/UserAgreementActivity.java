/*
 * Shows a web page in an embedded AgentWeb view inside the ll_view container, taking an optional
 * URL and title from the launching intent's extras. Without a userUrl extra, a built-in default
 * page loads. A title extra replaces the header text only when it is non-empty. The web view is
 * destroyed and released in onDestroy.
 */
package com.seldenix.space.zh3721.supplier.ui.useragreement;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;

import org.apache.commons.lang3.StringUtils;

public class UserAgreementActivity extends NormalActivity {

    @BindView(R.id.ll_view)
    LinearLayout llView;
    private AgentWeb mAgentWeb = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must follow setContentView so that llView exists before AgentWeb attaches to it.
        ButterKnife.bind(this);
        showIvMenu(true,false,"隐私政策");
        Bundle bundle = getIntent().getExtras();
        String userUrl = "https://wsc.supplier-shop.example/app/wypp_zb_userterms.html";
        if(bundle!=null&&bundle.containsKey("userUrl")){
            // A userUrl key that is present but holds null replaces the default with null.
            userUrl  = bundle.getString("userUrl");
        }

        if(bundle!=null&&bundle.containsKey("title")){
            String title = bundle.getString("title");
            if(!StringUtils.isEmpty(title)) {
                getTvTitle().setText(title);
            }
        }
        AppManager.getAppManager().addActivity(this);
        // LayoutParams of -1, -1 are MATCH_PARENT, so the web view fills the container in both
        // directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(userUrl);

    }
    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second destroy a no-op.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }

    }
}
