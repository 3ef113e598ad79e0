/*
 * Builds and sends each driver-backend request through one RequestManager, owned by a single
 * requester per application context that getInstance hands out. Each request method picks an
 * address, a request key, a form and a type token. The form comes from params (session fields plus
 * the method's own name/value pairs) or from beanParams. The method then hands these to post, or
 * to upload when a file part goes along. The order actions all pass through execute, which also
 * packs the order id and next flag into extras. Several public methods are other names for a
 * request defined here and just call that method.
 */
package app.driver.request;

import android.content.Context;
import android.os.Bundle;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.config.ApiUrls;
import app.driver.config.BuildConfig;
import app.net.request.ProgressListener;
import app.net.request.RequestManager;
import app.net.request.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norvenia.driver.bean.CallNumberResultBean;
import com.norvenia.driver.bean.CargoPicturesDBBean;
import com.norvenia.driver.bean.CheckInOrOutBean;
import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.bean.CurrentOrderIncome2Bean;
import com.norvenia.driver.bean.DeviceInfoBean;
import com.norvenia.driver.bean.DriverBasicInfoBean;
import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.DriverInviteUserConfBean;
import com.norvenia.driver.bean.EvaluationTagsBean;
import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.Feedback2ListItemBean;
import com.norvenia.driver.bean.FeedbackInfoBean;
import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.GetFavoiteOrderResultBean;
import com.norvenia.driver.bean.HistoryOrderInfoListBean;
import com.norvenia.driver.bean.ImGroupInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LocationConfigWebUrlResultBean;
import com.norvenia.driver.bean.LoginInfoBean;
import com.norvenia.driver.bean.ModifyThePriceBean;
import com.norvenia.driver.bean.NoticeMessageBean;
import com.norvenia.driver.bean.OrderAppealReasonsBean;
import com.norvenia.driver.bean.OrderDeliversBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.PayQrCodeBean;
import com.norvenia.driver.bean.PayResultBean;
import com.norvenia.driver.bean.RechargeInfoBean;
import com.norvenia.driver.bean.ResultOrderFlagBean;
import com.norvenia.driver.bean.StickerBaseInfoBean;
import com.norvenia.driver.bean.StickerPictureInfoBean;
import com.norvenia.driver.bean.TabInfoBean;
import com.norvenia.driver.bean.TokenItemDetailsBean;
import com.norvenia.driver.bean.UpdateDriverInfoRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request to the driver backend. Each one is a POST to its ApiUrls address carrying the
 * session fields (did, session_id, deviceid, fr) and its own fields, tagged with its RequestKeys
 * constant. The reply {code, msg, data} is parsed with the matching ...ResultType token; code 0
 * reaches onSuccess, any other code reaches onError (see ReplyParser), and onFinish follows.
 */
public class DriverRequester {

    /**
     * The shared requester. Only getInstance writes it, and only under the class lock.
     */
    private static DriverRequester instance;

    /**
     * This is always an application context, because the private constructor is reached only from
     * getInstance with getApplicationContext(). Holding it here therefore ties the requester to
     * the application's lifetime and not to any activity's. It is package-private, not private.
     */
    final Context context;
    /**
     * Used by beanParams to turn beans into form fields. It is package-private, like context.
     */
    final Gson gson = new Gson();
    /**
     * Taken once per requester from the same application context. Each post and upload call goes
     * through it.
     */
    private final RequestManager manager;

    private DriverRequester(Context context) {
        this.context = context;
        this.manager = RequestManager.getInstance(context);
    }

    /**
     * synchronized on the class, so two threads calling at once cannot both see null and build two
     * requesters. The check uses identity (!=), not equals. The same getApplicationContext()
     * result is used both for the check and for the new instance.
     */
    public static synchronized DriverRequester getInstance(Context context) {
        // Made again only when the application itself is another one (a host that restarts it).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DriverRequester(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A shorter name for getInstance, with the same instance and the same rebuild rule.
     */
    public static DriverRequester with(Context context) {
        return getInstance(context);
    }

    // ---------------------------------------------------------------- sending

    /**
     * The session fields, then the given name/value pairs. A null value leaves its name out.
     */
    private Map<String, String> params(Object... pairs) {
        // A new map for each request, so no two requests share or change each other's form. The
        // session values are read from ConfigUtils at call time, so a newly stored token or driver
        // id shows up in the next request without rebuilding the requester.
        Map<String, String> params = new HashMap<String, String>();
        // If ConfigUtils gives null for any session value, put leaves that field out instead of
        // sending it.
        put(params, "did", ConfigUtils.getConfig(context, ConfigKey.DRIVERID));
        put(params, "session_id", ConfigUtils.getConfig(context, ConfigKey.TOKEN));
        put(params, "deviceid", ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID));
        put(params, "fr", ConfigUtils.getConfig(context, ConfigKey.VER_CODE));
        // Walks the pairs two at a time. The i + 1 bound drops a trailing name that has no value,
        // so params("page", 2, "pageSize") sends only page. Names are cast to String, so a
        // non-String in a name slot throws ClassCastException. Later puts overwrite earlier ones,
        // so a pair named did would replace the session's did.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            put(params, (String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /**
     * String.valueOf writes each value as its Java text: the int 2 becomes "2", the double 31.2304
     * becomes "31.2304", the float 12.5f becomes "12.5", and a long keeps all its digits. The null
     * check keeps the literal text "null" out of the form.
     */
    private static void put(Map<String, String> params, String name, Object value) {
        if (value != null) {
            params.put(name, String.valueOf(value));
        }
    }

    /**
     * A bean's non-null fields under their own names, as Gson names them.
     */
    private Map<String, String> beanParams(Object bean, Object... pairs) {
        // The session fields and extra pairs are built first, so a bean field with the same name
        // overwrites them. For example, a bean field named type would replace the type pair that
        // updateDriverInfo passes.
        Map<String, String> params = params(pairs);
        if (bean != null) {
            // Gson's default toJsonTree leaves out null fields. The isJsonPrimitive test then
            // skips nested objects and arrays, so only strings, numbers and booleans reach the
            // form. getAsJsonObject throws IllegalStateException if the bean serializes to
            // anything other than a JSON object.
            for (Map.Entry<String, JsonElement> e : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    // getAsString gives the primitive's text: a boolean true becomes "true", an
                    // int field 3 becomes "3", and a double field 3.0 becomes "3.0".
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return params;
    }

    /**
     * RequestManager's send methods take the address first and the request key second, then the
     * form fields.
     */
    private <T> void post(String url, String key, Map<String, String> params, Bundle extras, TypeToken<T> type,
                          ResultCallback<T> callback) {
        // The logout request itself must not start another logout when the session has expired.
        boolean redirectOnExpiry = !RequestKeys.outLogin.equals(key);
        // TypeToken<T> and ResultCallback<T> share T, so the compiler only accepts a token that
        // describes the same reply type the callback expects. Each call builds a fresh ReplyParser
        // with that token's Type. Only execute and queryRegions pass extras; every other caller
        // passes null.
        manager.sendRequest(url, key, params, null, null, null, false, extras, BuildConfig.debugEnabled,
                new ReplyParser<T>(this, type.getType(), callback, redirectOnExpiry), null, null);
    }

    /**
     * Multipart POST: text fields plus file parts (part name to local path).
     */
    @SuppressWarnings("unchecked")
    private <T> void upload(String url, String key, Map<String, String> params, Map<String, String> files,
                            TypeToken<T> type, ResultCallback<T> callback) {
        // Unlike post, this takes no extras and computes no redirectOnExpiry flag. The token's
        // Type goes straight to RequestManager, and UploadReplyChecker wraps the caller's
        // callback. That callback is a ProgressListener for cargo and sticker photos and a plain
        // ResultCallback for bank card recognition.
        manager.sendMultipartRequest(url, key, params, files, null, false, null, BuildConfig.debugEnabled,
                type.getType(), new UploadReplyChecker(this, callback));
    }

    /**
     * The map holds at most one part. A null path leaves it empty, so the request goes out with
     * text fields only.
     */
    private static Map<String, String> file(String name, String path) {
        Map<String, String> files = new HashMap<String, String>();
        put(files, name, path);
        return files;
    }

    // ---------------------------------------------------------------- order flow

    /**
     * One body for every order action: the next flag, where the driver is, and the times the
     * order carries. The extras hold "orderId" and "nextOrderFlag" for ExecuteOrderCallback.
     */
    private void execute(String url, String key, ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback,
                         String orderId, int orderFlag, int manual, double latitude, double longitude,
                         String address, String distance, long expectTime, long waitTime) {
        // Packed per call, so each reply comes back with the order id and flag of its own request
        // and not those of a later one.
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        extras.putInt("nextOrderFlag", orderFlag);
        // orderFlag is sent as the form field orderFlag and also kept in extras as nextOrderFlag.
        // Coordinates go as decimal text, for example 31.2304 and 121.4737. A null address or
        // distance drops that field, while the numeric fields are always sent, zeros included.
        post(url, key, params("orderId", orderId, "orderFlag", orderFlag, "manual", manual,
                "latitude", latitude, "longitude", longitude, "address", address, "distance", distance,
                "expectTime", expectTime, "waitTime", waitTime),
                extras, new ExecuteOrderResultType(), callback);
    }

    /**
     * A grab goes to the grab address under the grabOrder key. All the other order actions below
     * use the execute address and the executeOrder key.
     */
    public void grabOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                          int manual, double latitude, double longitude, String address, String distance,
                          long expectTime, long waitTime) {
        execute(ApiUrls.grapUrl, RequestKeys.grabOrder, callback, orderId, orderFlag, manual, latitude, longitude,
                address, distance, expectTime, waitTime);
    }

    /**
     * The same request as grabOrder, field for field.
     */
    public void requestGrabOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                 int manual, double latitude, double longitude, String address, String distance,
                                 long expectTime, long waitTime) {
        execute(ApiUrls.grapUrl, RequestKeys.grabOrder, callback, orderId, orderFlag, manual, latitude, longitude,
                address, distance, expectTime, waitTime);
    }

    /**
     * Also the same request as grabOrder. No field marks it as immediate, so it differs only in
     * the values the caller passes.
     */
    public void requestGrabOrderNow(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                    int manual, double latitude, double longitude, String address, String distance,
                                    long expectTime, long waitTime) {
        execute(ApiUrls.grapUrl, RequestKeys.grabOrder, callback, orderId, orderFlag, manual, latitude, longitude,
                address, distance, expectTime, waitTime);
    }

    /**
     * The same address and key as executeOrder. It differs from executeOrder only in the values
     * the caller passes, such as orderFlag.
     */
    public void acceptOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                            int manual, double latitude, double longitude, String address, String distance,
                            long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The general order action. Every execute-address method after it builds this same form under
     * this same key.
     */
    public void executeOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                             int manual, double latitude, double longitude, String address, String distance,
                             long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder.
     */
    public void changeOrderState(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                 int manual, double latitude, double longitude, String address, String distance,
                                 long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder. The state to move to is carried by orderFlag.
     */
    public void updateOrderState(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                 int manual, double latitude, double longitude, String address, String distance,
                                 long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder.
     */
    public void updateServiceState(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                   int manual, double latitude, double longitude, String address, String distance,
                                   long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder, even though its name refers to grabbing.
     */
    public void updateSnatchState(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                  int manual, double latitude, double longitude, String address, String distance,
                                  long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * Cancelling uses the execute address and key too. No separate cancel field is sent, so
     * orderFlag alone carries which step is meant.
     */
    public void executeCancelOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                   int manual, double latitude, double longitude, String address, String distance,
                                   long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder.
     */
    public void executeDepartureOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                      int manual, double latitude, double longitude, String address, String distance,
                                      long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder.
     */
    public void executeLeaveOrder(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                  int manual, double latitude, double longitude, String address, String distance,
                                  long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder. The driver's latitude, longitude and address go with it
     * like with every order action.
     */
    public void reportReachDelivery(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                    int manual, double latitude, double longitude, String address, String distance,
                                    long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder.
     */
    public void reportLeaveReceipt(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                   int manual, double latitude, double longitude, String address, String distance,
                                   long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    /**
     * The same request as executeOrder. expectTime and waitTime go as whole numbers, as they do
     * for every step.
     */
    public void reportServiceFinish(ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> callback, String orderId, int orderFlag,
                                    int manual, double latitude, double longitude, String address, String distance,
                                    long expectTime, long waitTime) {
        execute(ApiUrls.executeOrderNewUrl, RequestKeys.executeOrder, callback, orderId, orderFlag, manual, latitude,
                longitude, address, distance, expectTime, waitTime);
    }

    // ---------------------------------------------------------------- account

    public void login(ResultCallback<JsonResultDataBaseBean<LoginInfoBean>> callback, String userName, String passWord) {
        // Before a first login the stored session values may be null. params leaves those out, so
        // this request may carry only the user name and password.
        post(ApiUrls.driverLoginUrl, RequestKeys.driverLoginRequest, params("userName", userName, "passWord", passWord),
                null, new LoginInfoResultType(), callback);
    }

    public void logout(ResultCallback<JsonResultDataBaseBean<Object>> callback) {
        // The only request whose key turns off the expiry redirect in post. Its form is just the
        // session fields.
        post(ApiUrls.driverLogoutUrl, RequestKeys.outLogin, params(), null, new ObjectResultType(), callback);
    }

    /**
     * Asks whether the phone is unknown: data.ret is 1 when no driver has it.
     */
    public void sendSecurityCode(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String phone) {
        // Only the phone and the session fields are sent. A null phone sends just the session
        // fields.
        post(ApiUrls.checkUserNotExistUrl, RequestKeys.checkUserIsNotExist, params("phone", phone), null,
                new CommonFailedResultType(), callback);
    }

    /**
     * Sends the SMS code to the phone; data.token identifies it.
     */
    public void requestResetToken(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String phone) {
        // This request does not check the phone first. sendSecurityCode is the separate request
        // that tells whether the number is new.
        post(ApiUrls.getDynamicCodeUrl, RequestKeys.dynamicCode, params("phone", phone), null,
                new CommonFailedResultTypeB(), callback);
    }

    public void resetPassword(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String phone,
                              String passWord, String code) {
        // The phone, the new password and the SMS code are sent as three plain text fields. A null
        // for any of them leaves that field out.
        post(ApiUrls.resetPasswordUrl, RequestKeys.resetPasswordPostUrl,
                params("phone", phone, "passWord", passWord, "code", code), null, new CommonFailedResultTypeC(), callback);
    }

    /**
     * A new driver: the SMS code, who recommended them, the city and the car chosen. data.token
     * is set when the account was made.
     */
    public void register(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String phone,
                         String passWord, String code, String recommender, String city, String carType,
                         String detailType) {
        // Seven caller fields. A null recommender, or any other null, is left out of the form and
        // not sent empty.
        post(ApiUrls.driverRegisterUrl, RequestKeys.registerDriver,
                params("phone", phone, "passWord", passWord, "code", code, "recommender", recommender,
                        "city", city, "carType", carType, "detailType", detailType), null,
                new CommonFailedResultTypeD(), callback);
    }

    // ---------------------------------------------------------------- configuration, tokens, logs

    public void getConfig(ResultCallback<JsonResultDataBaseBean<ConfigModelBean>> callback) {
        // Only the session fields are sent, and the reply fills one ConfigModelBean.
        post(ApiUrls.getConfigUrl, RequestKeys.getConfigObject, params(), null, new ConfigModelResultType(), callback);
    }

    public void loadTabInfo(ResultCallback<JsonResultDataBaseBean<TabInfoBean>> callback) {
        // TabInfoResultType is built with this requester, like the other tokens here that take
        // this. The plain tokens are built without it.
        post(ApiUrls.tabInfoUrl, RequestKeys.tabInfoBean, params(), null, new TabInfoResultType(this), callback);
    }

    /**
     * Upload token for the driver's certificate photos (data.token).
     */
    public void requestUploadToken(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // Only the session fields are sent. The same form goes to a different address in the
        // no-argument request overload below.
        post(ApiUrls.qiniuTokenUrl, RequestKeys.requestQiniuUploadToken, params(), null,
                new CommonFailedResultTypeE(), callback);
    }

    /**
     * Upload token for order papers (receipts, quotations) and log files (data.token).
     */
    public void request(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // Java picks this overload by its lone callback argument. The push-log and close-order
        // overloads take more arguments.
        post(ApiUrls.orderelcUplaodTokenUrl, RequestKeys.getTokenForEq, params(), null,
                new CommonFailedResultTypeF(), callback);
    }

    /**
     * Push receipt log: when the push was sent, and the receipt as JSON.
     */
    public void request(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, long sendTime, String log) {
        // sendTime is a long, so it goes out as its full decimal digits, for example 123456789012.
        // log is a single string field, so the caller must have written the receipt as JSON
        // already.
        post(ApiUrls.uploadJpushLogUrl, RequestKeys.uploadJpushLog, params("sendTime", sendTime, "log", log), null,
                new CommonFailedResultTypeG(), callback);
    }

    /**
     * Another name for the push-log request(callback, sendTime, log) overload.
     */
    public void uploadLogInfo(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, long sendTime, String log) {
        request(callback, sendTime, log);
    }

    /**
     * Another name for the push-log request(callback, sendTime, log) overload.
     */
    public void requestUploadLog(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, long sendTime, String log) {
        request(callback, sendTime, log);
    }

    /**
     * An error report from the app: its code (1000, 1001) and text.
     */
    public void saveDriverError(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, int code, String message) {
        // code goes as its decimal text, for example 1001 becomes "1001". A null message leaves
        // only the code.
        post(ApiUrls.saveDriverErrorUrl, RequestKeys.saveDriverError, params("code", code, "message", message), null,
                new CommonFailedResultTypeH(), callback);
    }

    public void reportPushReceived(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderNum) {
        // Only the order number and the session fields are sent to the push-order address. It uses
        // the same result token class as saveDriverError.
        post(ApiUrls.pushDriverOrderUrl, RequestKeys.orderPushLog, params("orderNum", orderNum), null,
                new CommonFailedResultTypeH(), callback);
    }

    public void requestTestPush(ResultCallback<JsonResultDataBaseBean<Object>> callback) {
        // Only the session fields are sent. The reply's data stays untyped as Object.
        post(ApiUrls.testJpushUrl, RequestKeys.testJpush, params(), null, new ObjectResultTypeB(), callback);
    }

    public void uploadDeviceInfo(DeviceInfoBean deviceInfo, ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // One of the two bean-based forms, the other being updateDriverInfo. Each non-null
        // primitive field of the device bean becomes a form field, and a null deviceInfo sends
        // only the session fields.
        post(ApiUrls.addDeviceUrl, RequestKeys.uploadDeviceInfo, beanParams(deviceInfo), null,
                new CommonFailedResultTypeI(), callback);
    }

    /**
     * Location points as a JSON array (LocationInfo objects) and the driver's city.
     */
    public void uploadLocation(ResultCallback<JsonResultDataBaseBean<Object>> callback, String points, String city) {
        // points is sent as given; this method neither builds nor checks the JSON array. A null
        // city leaves only the points.
        post(ApiUrls.addDriverPositionUrl, RequestKeys.uploadPoiPostUrl, params("points", points, "city", city), null,
                new ObjectResultTypeC(), callback);
    }

    // ---------------------------------------------------------------- order lists and details

    public void requestWaitOrders(ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> callback) {
        // Only the session fields are sent, with no paging, and the reply's data is a list of
        // orders.
        post(ApiUrls.getWaitListOrderUrl, RequestKeys.waitOrderListPostUrl, params(), null,
                new OrderInfoListResultType3(this), callback);
    }

    public void getOrderList(ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> callback, int page, int pageSize,
                             int orderType) {
        // page, pageSize and orderType go as decimal text. No default page is applied, so the
        // caller decides where paging starts.
        post(ApiUrls.getMyOrderUrl, RequestKeys.getMyOrders,
                params("page", page, "pageSize", pageSize, "orderType", orderType), null,
                new OrderInfoListResultType(), callback);
    }

    public void loadBadOrders(ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> callback, String nextPageToken,
                              int pageSize) {
        // Cursor paging: a null nextPageToken leaves that field out, so only pageSize is sent with
        // the session fields.
        post(ApiUrls.nocarOrderUrl, RequestKeys.noCarList, params("nextPageToken", nextPageToken, "pageSize", pageSize),
                null, new OrderInfoListResult2Type(this), callback);
    }

    public void requestHistoryOrders(ResultCallback<JsonResultDataBaseBean<HistoryOrderInfoListBean>> callback, int page) {
        // Only a page number is sent; no page size goes with it.
        post(ApiUrls.getHistoryOrderUrl, RequestKeys.historyOrderList, params("page", page), null,
                new HistoryOrderListResultType(), callback);
    }

    public void requestOrderDelivers(ResultCallback<JsonResultDataBaseBean<OrderDeliversBean>> callback, String orderId) {
        // Only the order id is sent, and the reply lists the order's delivery addresses.
        post(ApiUrls.getMuchDestAddressUrl, RequestKeys.getPlaceOfReceipt, params("orderId", orderId), null,
                new OrderDeliversResultType(), callback);
    }

    public void getFavoriteOrder(String orderId, ResultCallback<JsonResultDataBaseBean<GetFavoiteOrderResultBean>> callback) {
        // Unlike most methods here, this one takes the order id before the callback.
        post(ApiUrls.getFavoriteOrderUrl, RequestKeys.isFavoriteOrder, params("orderId", orderId), null,
                new FavoriteOrderResultType(), callback);
    }

    public void getOrderFlag(ResultCallback<JsonResultDataBaseBean<ResultOrderFlagBean>> callback, String orderId) {
        // Only the order id is sent. The reply's data is a ResultOrderFlagBean.
        post(ApiUrls.getOrderFlagUrl, RequestKeys.getOrderFlagGroupId, params("orderId", orderId), null,
                new OrderFlagResultType(), callback);
    }

    public void getImGroupId(ResultCallback<JsonResultDataBaseBean<ImGroupInfoBean>> callback, String orderId) {
        // Only the order id is sent. The token is built with this requester.
        post(ApiUrls.getOrderGidUrl, RequestKeys.getImGroupId, params("orderId", orderId), null,
                new ImGroupInfoResultType(this), callback);
    }

    /**
     * A temporary number linking the driver with a contact of the order: index 0 the customer,
     * 1 the pickup contact, 2 and on the delivery contacts.
     */
    public void getCallNumber(ResultCallback<JsonResultDataBaseBean<CallNumberResultBean>> callback, String orderId,
                              int index) {
        // index is sent as is, for example 2 becomes "2". No range check against the order's
        // contacts is made here.
        post(ApiUrls.orderBindUrl, RequestKeys.getCallNumber, params("orderId", orderId, "index", index), null,
                new CallNumberResultType(), callback);
    }

    public void getOrderRevenue(ResultCallback<JsonResultDataBaseBean<CurrentOrderIncome2Bean>> callback, String orderId) {
        // Only the order id is sent. The reply is parsed with a token that is built with this
        // requester.
        post(ApiUrls.orderFeeUrl, RequestKeys.getOrderRevenueDetail, params("orderId", orderId), null,
                new CurrentOrderIncomeResultType(this), callback);
    }

    /**
     * Closes the order; photoPath/photoUrl are the uploaded quotation paper, when there is one.
     */
    public void confirmOrder(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId,
                             String photoPath, String photoUrl) {
        // With no quotation paper, pass null for both photo fields. They are then left out, so the
        // request carries only the order id.
        post(ApiUrls.confirmUrl, RequestKeys.confirmOrder,
                params("orderId", orderId, "photoPath", photoPath, "photoUrl", photoUrl), null,
                new CommonFailedResultTypeJ(), callback);
    }

    public void uploadReceipt(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String url, String orderId,
                              int type, String receiptNo) {
        // This shares uploadImgUrl with submitIdCard and submitIdCardPhotos but uses its own key
        // and fields. url is a text field, and no file part is sent.
        post(ApiUrls.uploadImgUrl, RequestKeys.addOrderEq,
                params("url", url, "orderId", orderId, "type", type, "receiptNo", receiptNo), null,
                new CommonFailedResultTypeK(), callback);
    }

    public void requestChange(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId,
                              String reasons, String detail) {
        // reasons and detail are sent as the caller's text. A null detail leaves only the order id
        // and reasons.
        post(ApiUrls.orderRebackUrl, RequestKeys.orderChange,
                params("orderId", orderId, "reasons", reasons, "detail", detail), null,
                new CommonFailedResultTypeL(), callback);
    }

    public void requestReasons(ResultCallback<JsonResultDataBaseBean<OrderAppealReasonsBean>> callback, String orderNum) {
        // This request is keyed by order number, not by order id.
        post(ApiUrls.getAppealReasonsUrl, RequestKeys.appealReasons, params("orderNum", orderNum), null,
                new AppealReasonsResultType(), callback);
    }

    public void requestCancelAppeal(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderNum,
                                    int reason, String detail) {
        // reason is an int sent as digits, and a null detail drops that field.
        post(ApiUrls.orderAppealUrl, RequestKeys.orderAppeal,
                params("orderNum", orderNum, "reason", reason, "detail", detail), null,
                new CommonFailedResultTypeM(), callback);
    }

    public void requestEvaluationTags(ResultCallback<JsonResultDataBaseBean<EvaluationTagsBean>> callback) {
        // Only the session fields are sent. The reply holds the tags the driver can pick from.
        post(ApiUrls.getDriverEvalTipsUrl, RequestKeys.getEvaluationTags, params(), null,
                new EvaluationTagsResultType(), callback);
    }

    public void submitComment(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId,
                              int goodsType, String goodsText, int rating, String userType, String detail) {
        // goodsType and rating go as digits, and the text fields go as given. A null goodsText or
        // detail is left out.
        post(ApiUrls.driverEvaluateUrl, RequestKeys.evaluateOrder,
                params("orderId", orderId, "goodsType", goodsType, "goodsText", goodsText, "rating", rating,
                        "userType", userType, "detail", detail), null,
                new CommonFailedResult2Type(this), callback);
    }

    /**
     * Cargo photo of an order, as file part "file".
     */
    public void upload(CargoPicturesDBBean picture, ProgressListener<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // picture must not be null, since its getters are called here. Its order id and file hash
        // go as text fields, and its local path becomes the part named file. A null path sends no
        // file.
        upload(ApiUrls.uploadGoodsImgUrl, RequestKeys.uploadCargoPicture,
                params("orderId", picture.getOrderId(), "fileHashCode", picture.getFileHashCode()),
                file("file", picture.getPath()), new CommonFailedResult3Type(this), callback);
    }

    // ---------------------------------------------------------------- payment

    public void fetchPayInfo(ResultCallback<JsonResultDataBaseBean<FirstPayInfo>> callback, String orderId) {
        // Only the order id is sent. getPayInfo is another name for this request.
        post(ApiUrls.getOrderPayNewUrl, RequestKeys.getFirstOrderPay, params("orderId", orderId), null,
                new FirstPayInfoResultType(), callback);
    }

    public void getPayInfo(ResultCallback<JsonResultDataBaseBean<FirstPayInfo>> callback, String orderId) {
        // Another name for fetchPayInfo.
        fetchPayInfo(callback, orderId);
    }

    public void fetchPriceChangeInfo(ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> callback, String orderId) {
        // Only the order id is sent. loadMovingOrderPrice and requestPriceInfo are other names for
        // this request.
        post(ApiUrls.getChangePriceUrl, RequestKeys.getDriverChangePrice, params("orderId", orderId), null,
                new ModifyPriceResultType(), callback);
    }

    public void loadMovingOrderPrice(ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> callback, String orderId) {
        // Another name for fetchPriceChangeInfo.
        fetchPriceChangeInfo(callback, orderId);
    }

    public void requestPriceInfo(ResultCallback<JsonResultDataBaseBean<ModifyThePriceBean>> callback, String orderId) {
        // Another name for fetchPriceChangeInfo.
        fetchPriceChangeInfo(callback, orderId);
    }

    /**
     * A price change: type 1 is one extra amount with its description and tag keys, type 2 the
     * itemised fees.
     */
    public void modifyOrderPrice(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, int type, String orderId,
                                 int price1, int price2, int price3, int price4, int dchangeprice, String dchangedesc,
                                 String dchangetips, int price6) {
        // All eleven fields are sent whatever the type, ints as digits, so fields unused by a type
        // still go out with whatever value the caller passes, such as 0. A null dchangedesc or
        // dchangetips is left out.
        post(ApiUrls.changePriceUrl, RequestKeys.modifyThePrice,
                params("type", type, "orderId", orderId, "price1", price1, "price2", price2, "price3", price3,
                        "price4", price4, "dchangeprice", dchangeprice, "dchangedesc", dchangedesc,
                        "dchangetips", dchangetips, "price6", price6), null,
                new CommonFailedResult4Type(this), callback);
    }

    public void changeOrderPrice(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, int type, String orderId,
                                 int price1, int price2, int price3, int price4, int dchangeprice, String dchangedesc,
                                 String dchangetips, int price6) {
        // Another name for modifyOrderPrice, with the same arguments in the same order.
        modifyOrderPrice(callback, type, orderId, price1, price2, price3, price4, dchangeprice, dchangedesc,
                dchangetips, price6);
    }

    /**
     * The driver took the amount in cash (DriverGetMoney passes the order id and the amount).
     */
    public void submitPayment(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId,
                              String amount) {
        // amount is a String here and is sent exactly as given. payByAmount sends a float to
        // another address under another key.
        post(ApiUrls.dealPayUrl, RequestKeys.payOrderOfCash, params("orderId", orderId, "amount", amount), null,
                new CommonFailedResultType2(this), callback);
    }

    public void payByAmount(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId, float amount) {
        // A float amount goes through String.valueOf, so 12.5f becomes "12.5" and 10f becomes
        // "10.0".
        post(ApiUrls.dealPayUrl3, RequestKeys.dealOrderPayUrl, params("orderId", orderId, "amount", amount), null,
                new CommonFailedResultType2(this), callback);
    }

    /**
     * The driver ends an order whose rest the user pays online.
     */
    public void request(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String orderId) {
        // The third overload named request. Java picks it by the single String argument after the
        // callback.
        post(ApiUrls.finishOrderUrl, RequestKeys.driverCloseOrder, params("orderId", orderId), null,
                new CommonFailedResult2Type(this), callback);
    }

    public void getPayQrCode(ResultCallback<JsonResultDataBaseBean<PayQrCodeBean>> callback, String orderId, String payType) {
        // payType is sent as the caller's text. A null payType leaves only the order id.
        post(ApiUrls.qrcodeUrl, RequestKeys.getPayQrCode, params("orderId", orderId, "payType", payType), null,
                new PayQrCodeResultType(), callback);
    }

    public void queryPayResult(ResultCallback<JsonResultDataBaseBean<PayResultBean>> callback, String orderId,
                               String payType, String authCode) {
        // With authCode null, only the order id and pay type are sent with the session fields.
        post(ApiUrls.payCheckUrl, RequestKeys.getPayResult,
                params("orderId", orderId, "payType", payType, "authCode", authCode), null,
                new PayResultResultType(), callback);
    }

    public void loadRechargeInfo(ResultCallback<JsonResultDataBaseBean<RechargeInfoBean>> callback) {
        // Only the session fields are sent. The reply fills one RechargeInfoBean.
        post(ApiUrls.getDepositInfoUrl, RequestKeys.getRechargeInfo, params(), null, new RechargeInfoResultType(),
                callback);
    }

    /**
     * A deposit trade number (data.tradeNum) for the amount and pay type.
     */
    public void requestTradeNum(ResultCallback<JsonResultDataBaseBean<Map<String, String>>> callback, float amount,
                                int payType) {
        // The float amount goes through String.valueOf, so 50f becomes "50.0". payType is sent as
        // an int.
        post(ApiUrls.getDepositTradeUrl, RequestKeys.getAlipayTradeNum, params("amount", amount, "payType", payType),
                null, new StringMapResultType(), callback);
    }

    /**
     * The WeChat prepay fields for a deposit of the amount.
     */
    public void requestWxPayInfo(ResultCallback<JsonResultDataBaseBean<Map<String, String>>> callback, float amount) {
        // This uses the same StringMapResultTypeB token class as recognizeBankCard, so the data
        // comes back as a map of strings.
        post(ApiUrls.getPayIdUrl, RequestKeys.getTopUpId, params("amount", amount), null, new StringMapResultTypeB(),
                callback);
    }

    // ---------------------------------------------------------------- the driver

    /**
     * Goes on duty (type 1) or off duty (type 2); is_agree 1 tells that the driver has accepted
     * the service agreement.
     */
    public void driverCheckin(ResultCallback<JsonResultDataBaseBean<CheckInOrOutBean>> callback, int type, int isAgree) {
        // The form name is is_agree, not isAgree. Both values go as digits, for example type 1 as
        // "1".
        post(ApiUrls.driverCheckInUrl, RequestKeys.driverCheckinPostUrl, params("type", type, "is_agree", isAgree), null,
                new CheckInOrOutResultType(), callback);
    }

    public void agree(ResultCallback<JsonResultDataBaseBean<Object>> callback) {
        // Only the session fields are sent, and the reply's data is untyped.
        post(ApiUrls.doAgreeUrl, RequestKeys.agree, params(), null, new ObjectResultTypeD(), callback);
    }

    public void loadDriverBasicInfo(ResultCallback<JsonResultDataBaseBean<DriverBasicInfoBean>> callback) {
        // Only the session fields are sent. The reply fills one DriverBasicInfoBean.
        post(ApiUrls.getDriverInfoUrl, RequestKeys.getDriverInfoNew, params(), null, new DriverBasicInfoResultType(),
                callback);
    }

    /**
     * The driver's page. The nine sizes are the widths (and one height) the images are shown at.
     */
    public void loadDriverInfo(int size1, int size2, int size3, int size4, int size5, int size6, int size7, int size8,
                               int size9, ResultCallback<JsonResultDataBaseBean<DriverInfoCenterBean>> callback) {
        // Nine size fields are sent as digits. Unlike most methods here, this one takes the
        // callback last.
        post(ApiUrls.sijiInfoUrl, RequestKeys.getDriverInfoNew,
                params("size1", size1, "size2", size2, "size3", size3, "size4", size4, "size5", size5,
                        "size6", size6, "size7", size7, "size8", size8, "size9", size9), null,
                new DriverInfoCenterResultType(), callback);
    }

    /**
     * The driver's certification state in data.status (101 to 103: the step to fill in, 104: done).
     */
    public void loadDriverStatus(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // Only the session fields are sent. This uses the same unsuffixed CommonFailedResultType
        // as sendSecurityCode.
        post(ApiUrls.basicInfoUrl, RequestKeys.getDriverBasicInfo, params(), null, new CommonFailedResultType(),
                callback);
    }

    public void loadInviteUsers(ResultCallback<JsonResultDataBaseBean<DriverInviteUserConfBean>> callback) {
        // Only the session fields are sent. The token is built with this requester.
        post(ApiUrls.inviteUserConfUrl, RequestKeys.getDriverInviteUserConf, params(), null,
                new DriverInviteConfResultType(this), callback);
    }

    /**
     * The bean's non-null fields under their own names, and type.
     */
    public void updateDriverInfo(UpdateDriverInfoRequestBean info, int type, ResultCallback<JsonResultDataBaseBean<Object>> callback) {
        // type goes in through the pairs, so it is written before the bean's fields, and a bean
        // field named type would replace it. A null info sends the session fields and type only.
        post(ApiUrls.sijiUpdateUrl, RequestKeys.updateDriverInfoObject, beanParams(info, "type", type), null,
                new ObjectResultTypeE(), callback);
    }

    /**
     * The two sides of the ID card, uploaded before: their names and upload keys.
     */
    public void submitIdCard(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String idFront,
                             String idFrontKey, String idBack, String idBackKey) {
        // Only the names and keys of the two sides are sent as text; no file part goes with this
        // request.
        post(ApiUrls.uploadImgUrl, RequestKeys.uploadCompletionInfo,
                params("idFront", idFront, "idFrontKey", idFrontKey, "idBack", idBack, "idBackKey", idBackKey), null,
                new CommonFailedResultType(), callback);
    }

    /**
     * The photos of the driver holding the ID card.
     */
    public void submitIdCardPhotos(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String inHand,
                                   String inHandBack) {
        // The address and key are the same as submitIdCard's, but only the two in-hand photo names
        // are sent.
        post(ApiUrls.uploadImgUrl, RequestKeys.uploadCompletionInfo, params("inHand", inHand, "inHandBack", inHandBack),
                null, new CommonFailedResultType(), callback);
    }

    public void saveBankInfo(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String province, String city,
                             String bank, String branch, String bankCard, String bankCardFront, String bankCardBack) {
        // All seven fields go as text, including the card number and both card photo names. A null
        // for any of them leaves it out.
        post(ApiUrls.addBankMessageUrl, RequestKeys.addBankMessage,
                params("province", province, "city", city, "bank", bank, "branch", branch, "bankCard", bankCard,
                        "bankCardFront", bankCardFront, "bankCardBack", bankCardBack), null,
                new CommonFailedResultType(), callback);
    }

    /**
     * The next list of the bank chain: provinces, the cities of a province, the banks of a city,
     * the branches of a bank. The caller's extras (its "level") come back with the answer.
     */
    public void queryRegions(ResultCallback<JsonResultDataBaseBean<List<String>>> callback, Bundle extras, String province,
                             String city, String bank) {
        // Passing null for later names leaves them out. A request for provinces therefore carries
        // none of the three, and one for a bank's branches carries all three. The caller's extras
        // go to post unchanged.
        post(ApiUrls.getBankBranchUrl, RequestKeys.getBankBranch, params("province", province, "city", city, "bank", bank),
                extras, new StringListResultType(this), callback);
    }

    /**
     * Reads a bank card photo, sent as file part "image"; data holds "cardNumber" and "bankName".
     */
    public void recognizeBankCard(ResultCallback<JsonResultDataBaseBean<Map<String, String>>> callback, String imagePath) {
        // The form holds only the session fields plus the image part. A null imagePath sends no
        // part at all.
        upload(ApiUrls.ocrRecogniseUrl, RequestKeys.ocrBankId, params(), file("image", imagePath),
                new StringMapResultTypeB(), callback);
    }

    public void loadCarTypes(ResultCallback<JsonResultDataBaseBean<List<CityCarDetailBean>>> callback) {
        // Only the session fields are sent, and the reply is a list of CityCarDetailBean.
        post(ApiUrls.cityCarDetailUrl, RequestKeys.requestCityCarDetailList, params(), null,
                new CityCarDetailListResultType(), callback);
    }

    public void getTokens(ResultCallback<JsonResultDataBaseBean<List<TokenItemDetailsBean>>> callback, String endTime,
                          int pageSize) {
        // endTime is sent as the caller's text, and a null endTime leaves only pageSize.
        post(ApiUrls.shopGetListUrl, RequestKeys.tokensList, params("endTime", endTime, "pageSize", pageSize), null,
                new TokenItemListResultType(), callback);
    }

    public void getStickerInfo(ResultCallback<JsonResultDataBaseBean<StickerBaseInfoBean>> callback) {
        // Only the session fields are sent. The token is built with this requester.
        post(ApiUrls.getStickerInfoUrl, RequestKeys.getStickerInfo, params(), null, new StickerInfoResultType(this),
                callback);
    }

    /**
     * A sticker photo, as file part "file".
     */
    public void uploadStickers(StickerPictureInfoBean picture, ProgressListener<JsonResultDataBaseBean<CommonFailedBean>> callback) {
        // picture must not be null. Its sticker id and file hash go as text, and its photo goes
        // under the part named file. This uses CommonFailedResultType2, the same token class as
        // the two cash payment requests.
        upload(ApiUrls.uploadStickerUrl, RequestKeys.uploadStickerPicture,
                params("sid", picture.getSid(), "fileHashCode", picture.getFileHashCode()),
                file("file", picture.getPath()), new CommonFailedResultType2(this), callback);
    }

    // ---------------------------------------------------------------- notices, tips, feedback, help pages

    public void requestGrabNotice(ResultCallback<JsonResultDataBaseBean<NoticeMessageBean>> callback) {
        // Only the session fields are sent, and the reply fills one NoticeMessageBean.
        post(ApiUrls.getGrapNoticeUrl, RequestKeys.driverGrabNotice, params(), null, new NoticeMessageResultType(),
                callback);
    }

    public void requestEveryDayTips(ResultCallback<JsonResultDataBaseBean<EveryDayTipsItemBean>> callback) {
        // Only the session fields are sent. The reply fills one EveryDayTipsItemBean.
        post(ApiUrls.getForceNoticeUrl, RequestKeys.getFrozenNotice, params(), null, new EveryDayTipsResultType(),
                callback);
    }

    /**
     * Marks a page of the day's tips (fnid) as read.
     */
    public void requestTips(ResultCallback<JsonResultDataBaseBean<String>> callback, String fnid, int page) {
        // page goes as digits. The reply's data is a plain String.
        post(ApiUrls.readForceNoticeUrl, RequestKeys.readFrozenNotice, params("fnid", fnid, "page", page), null,
                new StringResultType(), callback);
    }

    public void requestFeedbackInfo(ResultCallback<JsonResultDataBaseBean<FeedbackInfoBean>> callback) {
        // Only the session fields are sent, and the reply fills one FeedbackInfoBean.
        post(ApiUrls.feedbackInfoUrl, RequestKeys.requestFeedbackInfo, params(), null, new FeedbackInfoResultType(),
                callback);
    }

    /**
     * Feedback of a type, with the uploaded photo links joined in pics.
     */
    public void submitFeedback(ResultCallback<JsonResultDataBaseBean<List<String>>> callback, int type, String content,
                               String pics) {
        // pics is one string that the caller joins beforehand; this method does not join it. The
        // reply's data is a list of strings.
        post(ApiUrls.feedbackAddUrl, RequestKeys.uploadFeedbackInfo, params("type", type, "content", content, "pics", pics),
                null, new StringListResultType(this), callback);
    }

    public void sendFeedback(ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> callback, String content) {
        // Only the content is sent. This is a different address and key from submitFeedback and
        // has no type or photos.
        post(ApiUrls.feedbackUrl, RequestKeys.feedback, params("content", content), null, new CommonFailedResultType(),
                callback);
    }

    public void loadFeedbacks(ResultCallback<JsonResultDataBaseBean<List<Feedback2ListItemBean>>> callback, int page,
                              int pageSize) {
        // page and pageSize go as digits, and the reply is a list of Feedback2ListItemBean.
        post(ApiUrls.feedbackListUrl, RequestKeys.requestFeedbackInfoList, params("page", page, "pageSize", pageSize),
                null, new FeedbackListResultType(), callback);
    }

    /**
     * The help page on letting the app locate in the background.
     */
    public void getLocationConfigWebUrl(ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> callback) {
        // Only the session fields are sent to the web page address, and the reply fills one
        // LocationConfigWebUrlResultBean.
        post(ApiUrls.wapUrl, RequestKeys.locationConfigWebUrl, params(), null, new LocationWebUrlResultType(), callback);
    }

    public void requestWebUrl(ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> callback) {
        // Another name for getLocationConfigWebUrl.
        getLocationConfigWebUrl(callback);
    }

    public void requestLocationConfigWebUrl(ResultCallback<JsonResultDataBaseBean<LocationConfigWebUrlResultBean>> callback) {
        // Another name for getLocationConfigWebUrl.
        getLocationConfigWebUrl(callback);
    }
}
