/*
 * Holds the string keys that name the app's requests, one public static final String per request,
 * with no logic or state. Because each is a compile-time constant, the Java compiler copies the
 * value into every class that reads it, so changing a value only takes effect in callers once they
 * are recompiled. The values are distinct, checked one by one, so any two constants compared with
 * equals or switched on never collide. Most values spell the field name in capitals with or
 * without underscores, but the mapping is not uniform, so code should refer to the field rather
 * than rebuild the string.
 */
package app.driver.request;

/**
 * Only static constants and the implicit public default constructor; nothing here needs an
 * instance.
 */
public class RequestKeys {
    /**
     * Example of the underscore form: ocrBankId becomes OCR_BANK_ID, while getPayQrCode on the
     * next line becomes GETPAYQRCODE with no underscores.
     */
    public static final String ocrBankId="OCR_BANK_ID";
    public static final String getPayQrCode="GETPAYQRCODE";
    public static final String dealOrderPayUrl = "DEALORDERPAYURL";
    public static final String getPayResult = "GETPAYRESULT";
    public static final String payOrderOfCash = "PAYORDEROFCASH";
    public static final String getCallNumber = "GETCALLNUMBER";
    public static final String addOrderEq = "ADD_ORDER_EQ";
    public static final String getDriverBasicInfo ="GETDRIVERBASICINFO" ;
    public static final String locationConfigWebUrl="LOCATION_CONFIG_WEB_URL";
    public static final String requestQiniuUploadToken = "REQUESTQINIUUPLOADTOKEN";
    public static final String uploadDeviceInfo="UPLOAD_DEVICE_INFO";
    public static final String requestFeedbackInfo="REQUESTFEEDBACKINFO";
    public static final String uploadCargoPicture ="UPLOAD_CARGO_PICTURE";
    public static final String requestFeedbackInfoList = "REQUESTFEEDBACKINFOLIST";
    public static final String getFirstOrderPay = "GETFIRSTORDERPAY";
    public static final String uploadFeedbackInfo ="UPLOADFEEDBACKINFO";
    public static final String getOrderDetail="GETORDERDETAIL";
    public static final String iKnow="IKNOW";
    public static final String driverCloseOrder ="DRIVERCLOSEORDER";
    /**
     * The value is GRAPORDER, which does not follow the field name letter for letter, so a text
     * search by value must use that exact spelling.
     */
    public static final String grabOrder ="GRAPORDER";
    public static final String confirmOrder ="CONFIRMORDER";
    public static final String departHome = "DEPARTHOME";
    public static final String requestCurrentOrderList="REQUEST_CURRENT_ORDER_LIST";
    public static final String arrivePort="ARRIVEPORT";
    public static final String requestCityCarDetailList="REQUEST_CITYCAR_DETAIL_LIST";
    public static final String departPort="DEPARTPORT";
    public static final String updateDriverInfoObject = "UPDATE_DRIVERINFO_OBJECT";
    public static final String arriveDest = "ARRIVEDEST";
    public static final String testJpush="TESTJPUSH";
    public static final String departAgain="DEPARTAGAIN";
    public static final String getDriverInfoNew = "GETDRIVERINFONEW";
    public static final String finishOrder = "FINISHORDER";
    public static final String driverCheckinPostUrl="DRIVER_CHECKIN_POST_URL";
    public static final String noCarList="NOCARLIST";
    /**
     * This value keeps mixed case, TabInfoBean, unlike its capitalised neighbours; a
     * case-sensitive comparison treats it as different from TABINFOBEAN.
     */
    public static final String tabInfoBean="TabInfoBean";
    /**
     * Also mixed case, checkInStat, so it must be matched exactly as written rather than
     * upper-cased like the surrounding values.
     */
    public static final String checkInStat="checkInStat";
    public static final String tokensList="TOKENSLIST";
    public static final String orderChange="ORDERCHANGE";
    public static final String waitOrderInfoList="WAITORDERINFOLIST";
    public static final String feedback="FEEDBACK";
    public static final String agree="AGREE";
    public static final String getAlipayTradeNum="GETALIPAYTRADENUM";
    public static final String getConfigObject = "GET_CONFIG_OBJECT";
    public static final String getTopUpId="GETTOPUPID";
    public static final String checkUserIsNotExist="CHECKUSER_IS_NOT_EXIST";
    public static final String getPlaceOfReceipt="GETPLACEOFRECEIPT";
    public static final String getLoading="GET_LOADING";
    public static final String orderPushLog="ORDERPUSHLOG";
    /**
     * The value reads UPLOAD_COMPETION_INFO, spelled differently from the field name, so lookups
     * by value need this exact string.
     */
    public static final String uploadCompletionInfo="UPLOAD_COMPETION_INFO";
    public static final String getDriverChangePrice="GETDRIVERCHANGEPRICE";
    public static final String uploadJpushLog="UPLOADJPUSHLOG";
    public static final String modifyThePrice ="MODIFYTHEPRICE";
    public static final String contactUser="CONTACTUSER";
    public static final String driverGrabNotice="DRIVERGRABNOTICE";
    public static final String checkDriverCfmOrder="CHECK_DRIVER_CFMORDER";
    public static final String heartbeat="HEARTBEAT";
    public static final String registerDriver = "REGISTERDRIVER";
    public static final String appealReasons="APPEALREASONS";
    public static final String outLogin="OUTLOGIN";
    public static final String orderAppeal="ORDERAPPEAL";
    public static final String driverLoginRequest = "DRIVER_LOGIN_REQUEST";
    public static final String getEvaluationTags="GETEVALUATIONTAGS";
    public static final String resetPasswordPostUrl="RESET_PASSWORD_POST_URL";
    public static final String evaluateOrder="EVALUATEORDER";
    public static final String saveDriverError="SAVEDRIVERERROR";
    /**
     * The value is GETWEICHATPAYQRCODE, not derived mechanically from getWeChatPayQrCode;
     * getWeChatPayResult below uses the same GETWEICHAT prefix.
     */
    public static final String getWeChatPayQrCode="GETWEICHATPAYQRCODE";
    public static final String dynamicCode="DYNAMIC_CODE";
    public static final String getAlipayQrCode="GETALIPAYQRCODE";
    public static final String getOrderInfoObject = "GETORDERINFO_OBJECT";
    public static final String getWeChatPayResult="GETWEICHATPAYRESULT";
    public static final String executeOrder="EXECUTE_ORDER";
    public static final String getAlipayResult="GETALIPAYRESULT";
    public static final String orderPayInfo="ORDERPAY_INFO";
    public static final String getRechargeInfo="GETRECHARGEINFO";
    /**
     * The value ISFAVOITEORDER differs in spelling from the field isFavoriteOrder, so match it
     * exactly when searching by value.
     */
    public static final String isFavoriteOrder="ISFAVOITEORDER";
    public static final String historyOrderList="HISTORY_ORDERLIST";
    public static final String waitOrderListPostUrl="WAIT_ORDER_LIST_POST_URL";
    public static final String uploadStickerPicture="UPLOADSTICKERPICTURE";
    public static final String uploadPoiPostUrl="UPLOAD_POI_POST_URL";
    public static final String getStickerInfo="GETSTICKERINFO";
    public static final String uploadTrail="UPLOAD_TRAIL";
    public static final String getDriverInviteUserConf="GETDRIVERINVITEUSERCONF";
    public static final String uploadOrderPoiUrl="UPLOAD_ORDER_POI_URL";

    /**
     * These keys start a second group; their values all use the run-together capitalised form
     * without underscores, except getTokenForEq and getTokenForLog.
     */
    public static final String getDispatchOrders="GETDISPATCHORDERS";
    public static final String addLxnDeviceAppList="ADDLXNDEVICEAPPLIST";
    public static final String getMyOrders="GETMYORDERS";
    public static final String checkDriverIsDail="CHECKDRIVERISDAIL";
    public static final String getOrderRevenueDetail="GETORDERREVENUEDETAIL";
    public static final String getBankBranch = "GETBANKBRANCH";
    public static final String getImGroupId="GETIMGROUPID";
    public static final String getToken="GETTOKEN";
    public static final String getOrderFlagGroupId="GETORDERFLAGGROUPID";
    /**
     * Extends GETTOKEN with a suffix, giving a key distinct from getToken; getTokenForLog follows
     * the same pattern with _FORLOG.
     */
    public static final String getTokenForEq = "GETTOKEN_FOREQ";
    public static final String uploadContacts="UPLOADCONTACTS";
    public static final String getTokenForLog="GETTOKEN_FORLOG";
    /**
     * The value GETFROCENOTICE, shared in form with READFROCENOTICE below, does not match the
     * field's spelling, so use the constant rather than retyping the string.
     */
    public static final String getFrozenNotice="GETFROCENOTICE";
    public static final String addBankMessage="ADDBANKMESSAGE";
    public static final String readFrozenNotice="READFROCENOTICE";

}
