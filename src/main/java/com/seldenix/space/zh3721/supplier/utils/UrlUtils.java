/*
 * Builds the supplier app's service URLs: getWebHost picks the gateway and store hosts, either
 * from the supplier.gateway system property or from the environment flags, and the instance field
 * initializers then append fixed paths to those hosts. Java runs field initializers in textual
 * order during construction, so the first endpoint field calls getWebHost before any later field
 * reads webHost_Gateway. The store host and update URL are static, so each new instance rewrites
 * them for every reader. The gateway host and all endpoint strings belong to each instance and are
 * fixed once it is built.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.util.Log;

import com.seldenix.space.zh3721.supplier.app.SupplierApplication;

/**
 * Endpoint strings are computed once, when an instance is constructed. Changing the static flags
 * or hosts afterwards doesn't alter an existing instance, so a fresh UrlUtils is needed to pick up
 * a new environment.
 */
public class UrlUtils {
    /*
        是否是生产环境
    */
    public static boolean isProductionEnvironment = true;

    /*
        测试环境
        1 开发环境  2 测试环境
     */
    public static int testMode = 2;

    /**
     * Callers append the text to send directly after "text=".
     */
    public static String audioUrl = "http://api.supplyhub.example/api/BaiduApi?text=";
    public static String API_GET_AREA_CODE = "http://res.supplyhub.example/SSLRes/js/city.data-4.js";//省市区接口
    /**
     * Must stay declared above the endpoint fields. Its initializer to "" runs in textual order,
     * so if it came after the pwdLogin line it would overwrite the host that getWebHost just set.
     */
    public String webHost_Gateway = "";
    /**
     * Null until getWebHost assigns it. It is static, so every instance shares the last value
     * written.
     */
    public static String  Java_Group_Store_WebHost ;

    public static  String appUpdateInfo = System.getProperty("supplier.gateway") == null ? "http://updateapp.supplyhub.example/updataSupplier.json?rom=%d" : System.getProperty("supplier.gateway") + "/updataSupplier.json?rom=%25d";

    /**
     * Initialized before the endpoint fields, so it is already set when getWebHost logs during
     * construction.
     */
    private String TAG = "UrlUtils";

    /**
     * Sets the instance gateway host and also the two static fields, then returns the gateway
     * host. The system property wins over both environment flags.
     */
    public String getWebHost() {
        // Test setting: one local server (stubs/gateway) stands in for the gateway, store and update
        // hosts. It refuses a bare "%" in a URL, so "%d" goes as its escape "%25d".
        String gateway = System.getProperty("supplier.gateway");
        if (gateway != null) {
            webHost_Gateway = gateway;
            Java_Group_Store_WebHost = gateway;
            appUpdateInfo = gateway + "/updataSupplier.json?rom=%25d";
            // Returns early so neither the application context nor the flags are consulted when
            // the property is present.
            return webHost_Gateway;
        }
        // The application context is only checked here for null. It decides whether any host gets
        // chosen at all.
        Context context = SupplierApplication.getContext();
        SupplierApplication get = (SupplierApplication) context;

        // With no context, nothing is assigned, so the method returns "" and every gateway
        // endpoint becomes a bare path such as /1014/pwdLogin.
        if (context != null) {
            if (isProductionEnvironment) {
                webHost_Gateway = "https://gw.supplyhub.example";
                Java_Group_Store_WebHost = "https://store.supplyhub.example";
                appUpdateInfo = "http://updateapp.supplyhub.example/updataSupplier.json?rom=%d";
            } else {
                if(testMode == 1){
                    webHost_Gateway = "https://gwdev.supplyhub.example";
                    Java_Group_Store_WebHost = "https://storedev.supplyhub.example";
                    appUpdateInfo = "http://updateapp.supplyhub.example/updataSupplier.json?rom=%d";
                }else if(testMode == 2){
                    webHost_Gateway = "https://gwtest.supplyhub.example";
                    Java_Group_Store_WebHost = "https://storetest.supplyhub.example";
                    appUpdateInfo = "http://updateapp.supplyhub.example/updataSupplier.json?rom=%d";
                }
            }
        } else {
            Log.e(TAG, "init: app全局对象为空了");
        }
        return webHost_Gateway;
    }

    public String api_gateway_pwdLogin = getWebHost() + "/1014/pwdLogin";//密码登陆
    public String api_gateway_refreshToken = webHost_Gateway + "/login/refreshToken  ";//刷新token
    /**
     * From here on, each field just concatenates the gateway host chosen above with a path. Login
     * and password paths use the /1014 prefix, and most supplier paths use /1021.
     */
    public String api_gateway_queryAccountInfo = webHost_Gateway + "/1021/queryAccountInfo";//查询账户信（余额，银行卡等）
    public String api_gateway_selectSubmissionList = webHost_Gateway + "/1021/selectSubmissionList";//查询商品入库进度
    public String api_gateway_queryAccountAmount = webHost_Gateway + "/1021/queryAccountAmount";//查询我的余额
    public String api_gateway_logout = webHost_Gateway + "/1014/logout"; //退出接口
    public String api_gateway_resetPassword = webHost_Gateway + "/1014/resetPassword";
    public String api_gateway_getMsgAuthCode = webHost_Gateway + "/1014/getMsgAuthCode";//获取短信验证码
    public String api_gateway_checkMsgAuthCode = webHost_Gateway + "/1014/checkMsgAuthCode";//校验短信验证码
    public String api_gateway_forgetResetPassword = webHost_Gateway + "/1014/forgetResetPassword";//忘记密码
    public String api_gateway_setPassword = webHost_Gateway + "/1014/setPassword";//设置密码
    public String api_gateway_getSupplierInfo = webHost_Gateway + "/1021/getSupplierInfo";//查询供应商信息
    public String api_gateway_queryProgress_Status = webHost_Gateway + "/1021/queryProgress_Status";//入库进度查询
    public String api_gateway_generateBarcode = webHost_Gateway + "/1021/generateBarcode";//生成条形码
    public String api_gateway_submitSubmission = webHost_Gateway + "/1021/submitSubmission";//提审
    public String api_gateway_goodsSave = webHost_Gateway + "/1021/goodsSave";//打包入库
    public String api_gateway_deleteSubmission = webHost_Gateway + "/1021/deleteSubmission";//删除提审
    public String api_gateway_goodsDetails = webHost_Gateway + "/1021/goodsDetails";//获取商品详情
    public String api_gateway_queryGoodsSubmissionDetail = webHost_Gateway + "/1021/queryGoodsSubmissionDetail";//供应商提审商品详情（入库进度）

    /**
     * Order listing, lend-order and settlement endpoints, all under /1021 on the gateway host.
     */
    public String api_gateway_userSopOrderList = webHost_Gateway + "/1021/userSopOrderList";//供应商查询SOP直销订单
    public String api_gateway_purchaseOrderList = webHost_Gateway + "/1021/purchaseOrderList";//供应商查询采购订单
    public String api_gateway_getLendOrderList = webHost_Gateway + "/1021/getLendOrderList";//供应商查询借货订单
    public String api_gateway_exportLendOrder = webHost_Gateway + "/1021/exportLendOrder";//导出借货订单
    public String api_gateway_getLendOrder = webHost_Gateway + "/1021/getLendOrder";//借货订单详情
    public String api_gateway_getLendProductList = webHost_Gateway + "/1021/getLendProductList";//供应商中心借货商品
    public String api_gateway_getLendProductById = webHost_Gateway + "/1021/getLendProductById";//获取借货商品详情
    public String api_gateway_getLendDetailedList = webHost_Gateway + "/1021/getLendDetailedList";//查询供应商借货提现明细
    public String api_gateway_getLendWithDrawDetailedList = webHost_Gateway + "/1021/getLendWithDrawDetailedList";//借货提现明细列表
    public String api_gateway_getWaitSettleCount = webHost_Gateway + "/1021/getWaitSettleCount";//供应商查询待确认共计金额
    public String api_gateway_stockSopOrder = webHost_Gateway + "/1021/stockSopOrder";//供应商备货确认
    public String api_gateway_querySupplierOrderDetail = webHost_Gateway + "/1021/querySupplierOrderDetail";//供应商直销订单详情
    public String api_gateway_querySupplierPurchaseOrderDetail = webHost_Gateway + "/1021/querySupplierPurchaseOrderDetail";//供应商采购订单详情
    public String api_gateway_queryGoodsSubmissionList = webHost_Gateway + "/1021/queryGoodsSubmissionList";//供应商提审商品列表


    /**
     * Account binding, verification and withdrawal endpoints. All are built from the same gateway
     * host as the fields above.
     */
    public String api_gateway_bindPhone = webHost_Gateway + "/1021/bindPhone";//供应商绑定手机
    public String api_gateway_phoneVerifyCode = webHost_Gateway + "/1021/phoneVerifyCode";//手机验证码
    public String api_gateway_bankCard = webHost_Gateway + "/1021/bankCard";//银行卡
    public String api_gateway_resetting = webHost_Gateway + "/1021/resetting";//重置密码
    public String api_gateway_identityVerify = webHost_Gateway + "/1021/identityVerify";//身份验证
    public String api_gateway_setCompanyInfo = webHost_Gateway + "/1021/setCompanyInfo";//设置公司信息
    public String api_gateway_fileDverify = webHost_Gateway + "/1021/fileDverify";//文件对比
    public String api_gateway_queryOperationSupplierOrderList = webHost_Gateway + "/1021/queryOperationSupplierOrderList";//查询直销订单列表
    public String api_gateway_queryOperationSupplierPurchaseOrder = webHost_Gateway + "/1021/queryOperationSupplierPurchaseOrder";//查询采购订单列表
    public String api_gateway_querySupplierWithdrawList = webHost_Gateway + "/1021/querySupplierWithdrawList";//查询直销订单提现列表
    public String api_gateway_querySupplierPurchaseWithdrawDetail = webHost_Gateway + "/1021/querySupplierPurchaseWithdrawDetail";//查询采购订单提现详情
    public String api_gateway_querySupplierWithdrawDetail = webHost_Gateway + "/1021/querySupplierWithdrawDetail";//查询直销订单提现详情
    public String API_group_store_uploadImg = Java_Group_Store_WebHost + "/store-centre-web/other/uploadImg";//上传图片
    public String api_gateway_exportExcelOrder = webHost_Gateway + "/1021/exportExcelOrder";//导出销售订单
    public String api_gateway_purchaseOrderList_export = webHost_Gateway + "/1021/purchaseOrderList/export";//导出采购订单
    public String api_gateway_ship = webHost_Gateway + "/1021/ship";//采购订单发货
    public String api_gateway_sendOrder = webHost_Gateway + "/1021/sendOrder";//直销订单发货
    public String api_gateway_applyPayOrCancel = webHost_Gateway + "/1021/applyPayOrCancel";//直销订单-待审批-拒绝
    public String api_gateway_deleteOrder = webHost_Gateway + "/1021/deleteOrder";//采购订单-待付款-关闭订单
    public String api_gateway_listExpressCompany = webHost_Gateway + "/1021/listExpressCompany";//物流公司
    public String api_gateway_exportSupplierWithdrawExportExcel = webHost_Gateway + "/1021/exportSupplierWithdrawExportExcel";//导出提现记录
    public String api_gateway_queryWithdrawDepositInfo = webHost_Gateway + "/1021/queryWithdrawDepositInfo";//查询绑定银行卡
    public String api_gateway_submitApply = webHost_Gateway + "/1021/submitApply";//提交申请提现
    public String api_gateway_queryUserList = webHost_Gateway + "/1021/queryUserList";//用户列表
    public String api_gateway_saveUser = webHost_Gateway + "/1021/saveUser";//新增修改用户信息
    public String api_gateway_deleteUserByUserId = webHost_Gateway + "/1021/deleteUserByUserId";//删除用户信息
    public String api_gateway_queryUserDetails = webHost_Gateway + "/1021/queryUserDetails";//用户详情
    public String api_gateway_resetUserPwd = webHost_Gateway + "/1021/resetUserPwd";//重置密码
    public String api_gateway_queryUserPrivilegeList = webHost_Gateway + "/1021/queryUserPrivilegeList";//权限列表数据
    public String api_gateway_saveUserPrivilege = webHost_Gateway + "/1021/saveUserPrivilege";//用户中心更新权限
    public String api_gateway_selectUserPrivilegeByUserId = webHost_Gateway + "/1021/selectUserPrivilegeByUserId";//查询用户权限
    public String api_gateway_updatePrivilegeByUserId = webHost_Gateway + "/1021/updatePrivilegeByUserId";//权限更新
    public String api_gateway_selectUnReadCounts = webHost_Gateway + "/1021/selectUnReadCounts";//查看未读消息数量
    public String api_gateway_selectNotifyReadLists = webHost_Gateway + "/1021/selectNotifyReadLists";//查询消息列表
    public String api_gateway_modifyNotifyStatusByUser = webHost_Gateway + "/1021/modifyNotifyStatusByUser";//更改消息状态
    public String api_gateway_expressInfo = webHost_Gateway + "/1021/expressInfo";//物流信息
    public String api_gateway_queryGoodsDetailsByBarCode = webHost_Gateway + "/1021/queryGoodsDetailsByBarCode";//根据条码查询商品信息
    public String api_gateway_querySupplierSkuList = webHost_Gateway + "/1021/querySupplierSkuList";//供应商商品库存sku列表
    public String api_gateway_updateSupplierSkuStock = webHost_Gateway + "/1021/updateSupplierSkuStock";//更新库存
    /**
     * These four use the extra /return segment under /1021.
     */
    public String api_gateway_orderConfirm = webHost_Gateway + "/1021/return/orderConfirm";//确认收货
    public String api_gateway_orderReturnAudit = webHost_Gateway + "/1021/return/orderReturnAudit";//通过/驳回订单退货申请
    public String api_gateway_getOrderReturnDetail = webHost_Gateway + "/1021/return/getOrderReturnDetail";//供应商查询退货详情
    public String api_gateway_queryOrderReturnList = webHost_Gateway + "/1021/return/queryOrderReturnList";//供应商查询退货单列表
    /**
     * Agent-order actions sit under /1021/agentOrder.
     */
    public String api_gateway_agentOrderSendOrder = webHost_Gateway + "/1021/agentOrder/sendOrder";//供应商发货
    public String api_gateway_agentOrderOrderStock = webHost_Gateway + "/1021/agentOrder/orderStock";//供应商备货确认
    public String api_gateway_agentOrderCancelStock = webHost_Gateway + "/1021/agentOrder/cancelStock";//供应商撤销备货
    /**
     * Uses the /1009 prefix instead of /1021, as do queryCancelReason and both getWaybillInfo
     * fields.
     */
    public String api_gateway_express = webHost_Gateway + "/1009/express";//物流公司列表
    public String api_gateway_queryCancelReason = webHost_Gateway + "/1009/queryCancelReason";//撤销原因列表
    public String api_gateway_supplierQueryOrderList = webHost_Gateway + "/1021/supplierQueryOrderList";//供应商查询订单列表
    public String api_gateway_supplierQueryWithdrawOrderList = webHost_Gateway + "/1021/supplierQueryWithdrawOrderList";//供应商查询提现列表
    public String api_gateway_getWaybillInfo = webHost_Gateway + "/1009/getWaybillInfo";//查询物流信息(物流)（轨迹，状态等）
    public String api_gateway_return_getWaybillInfo = webHost_Gateway + "/1009/return/getWaybillInfo";//消费者退货查询物流信息
    public String api_gateway_agentOrder_queryAgentOrderList= webHost_Gateway + "/1021/agentOrder/queryAgentOrderList";//供应商代理商订单列表
    public String api_gateway_supplierDirectOrderDetail= webHost_Gateway + "/1021/supplierDirectOrderDetail";//供应商直销订单详情
    public String api_gateway_getAgentOrderDetail= webHost_Gateway + "/1021/agentOrder/getAgentOrderDetail";//供应商根据订单号查询代理商订单详情
    /**
     * These four use the /1006 prefix on the same gateway host.
     */
    public String API_payChannelBankBriefName = webHost_Gateway + "/1006/payChannelBankBriefName";//根据银行卡获取银行卡信息
    public String API_payChannelBankInfo = webHost_Gateway + "/1006/payChannelBankInfo";//获取支持银行卡列表
    public String API_certificatesUpload = webHost_Gateway + "/1006/certificatesUpload";//识别证件
    public String api_payChannelOcr = webHost_Gateway + "/1006/payChannelOcr";//(OCR)

    /**
     * Registration endpoints, still under /1021 on the gateway host.
     */
    public String api_gateway_supplierRegistrationState= webHost_Gateway + "/1021/supplierRegistrationState";//供应商注册信息是否存在
    public String api_gateway_supplierRegistrationInfo= webHost_Gateway + "/1021/supplierRegistrationInfo";//企业信息查询本地数据库
    public String api_gateway_supplierRegister= webHost_Gateway + "/1021/supplierRegister";//供应商注册
    public String api_gateway_supplierRegistrationDetail= webHost_Gateway + "/1021/supplierRegistrationDetail";//供应商注册详情
    /**
     * The path segment is supplierRegisterResubmit, which does not match the field name's
     * spelling, so match on the string itself when searching.
     */
    public String api_gateway_supplierRegistrationResubmit = webHost_Gateway + "/1021/supplierRegisterResubmit";//供应商注册信息重新提交
}
