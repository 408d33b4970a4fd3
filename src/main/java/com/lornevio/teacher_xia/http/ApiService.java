/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so the client's Retrofit instance
 * supplies the implementation. Each method becomes a request: the relative path comes from @GET or
 * @POST, and the arguments become form fields, query parameters, a path segment or a serialized
 * body. Each call returns an RxJava Observable, and the request runs only when that Observable is
 * subscribed. Most responses come wrapped in BaseDto, the integrityPlatform and area calls use
 * XYLBaseHttpResponse, and the two IP lookups return NetInfoResult with no wrapper. The interface
 * holds no state, so calls can be made in any order.
 */
package com.lornevio.teacher_xia.http;

import com.lornevio.teacher_xia.bean.BackBillInfo;
import com.lornevio.teacher_xia.bean.BannerInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.CheckSignInStatusResponse;
import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.bean.ExchangeRecordItemData;
import com.lornevio.teacher_xia.bean.FunctionDetail;
import com.lornevio.teacher_xia.bean.GiftItemData;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.bean.NetInfoResult;
import com.lornevio.teacher_xia.bean.PointsExchangeResultResponse;
import com.lornevio.teacher_xia.bean.PurchaseRecordInfo;
import com.lornevio.teacher_xia.bean.RechargeRecordInfo;
import com.lornevio.teacher_xia.bean.SearchDockInfo;
import com.lornevio.teacher_xia.bean.SearchDriverInfo;
import com.lornevio.teacher_xia.bean.SearchResultEntity;
import com.lornevio.teacher_xia.bean.SearchShippingScheduleParams;
import com.lornevio.teacher_xia.bean.SectionDockInfo;
import com.lornevio.teacher_xia.bean.ShipLocation;
import com.lornevio.teacher_xia.bean.SignInResultResponse;
import com.lornevio.teacher_xia.bean.UpdateInfo;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.bean.VehicleLocation;
import com.lornevio.teacher_xia.bean.VoteFunctionInfo;
import com.lornevio.teacher_xia.refactor.bean.XYLAddressResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackCommentResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackListResponse;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    //忘记密码
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/resetPasswd")
    Observable<BaseDto> resetPassword(@Field("userId") String userId, @Field("password") String passwd);

    /**
     * A plain GET with no parameters whose BaseDto payload is parsed as UpdateInfo.
     */
    @GET("XiaLaoShi/ws/base/appInfo")
    Observable<BaseDto<UpdateInfo>> getAppInfo();

    //礼品列表
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/")
    Observable<BaseDto<List<GiftItemData>>> getGiftList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Looks up one invoice header by id, with isCompanyAdd sent as a form integer, and parses the
     * payload as the nested InvoiceHeaderInfo type.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/invoiceHeader/getById")
    Observable<BaseDto<InvoiceHeaderList.InvoiceHeaderInfo>> getInvoiceHeaderById(@Field("id") long invoiceId, @Field("isCompanyAdd") int isCompanyAdd);

    //获取码头列表
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/shipCompany/dockConfig/searchDockList")
    Observable<BaseDto<List<SearchDockInfo>>> searchDocks(@Field("dockKeyword") String keyWord);

    //签到
    @POST("XiaLaoShi/ws/sign/signIn")
    Observable<BaseDto<SignInResultResponse>> signIn();

    /**
     * Query parameters are appended in declaration order, so useDate "x", pageNo 1 and pageSize 20
     * give ?useDate=x&pageNo=1&pageSize=20. Retrofit leaves out a null useDate.
     */
    @GET("XiaLaoShi/ws/vehicleLocation/getRechargeRecordListByUserId")
    Observable<BaseDto<RechargeRecordInfo>> getRechargeRecords(@Query("useDate") String useDate, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Returns a raw BaseDto with no type argument, so no payload type is bound to the response.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/checkChange")
    Observable<BaseDto> checkChange(@Field("loginName") String loginName, @Field("password") String password, @Field("safeLoginMobileCode") String safeLoginMobileCode);

    /**
     * The caller's RequestBody is the whole body, so the caller sets its content type, for example
     * a multipart body. The path resolves under FileWS rather than XiaLaoShi on the same base URL.
     */
    @POST("FileWS/ws/img/upload")
    Observable<BaseDto<String>> uploadImage(@Body RequestBody file);

    /**
     * Serializes the whole InvoiceHeaderInfo object as the body through the client's converter.
     * updateInvoiceHeaderFields posts to the same path as separate form fields instead.
     */
    @POST("XiaLaoShi/ws/invoiceHeader/update")
    Observable<BaseDto> updateInvoiceHeader(@Body InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo);

    /**
     * Posts the comment text with the id and user fields and parses the payload as FunctionDetail.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/indexFunction/comment")
    Observable<BaseDto<FunctionDetail>> commentFunction(@Field("id") long id, @Field("comment") String comment, @Field("userId") int userId,
                                                  @Field("userName") String userName);

    /**
     * Posts phone and smsCode as form fields and reads back an untyped envelope.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/verifyRegSmsCode")
    Observable<BaseDto> verifyRegSmsCode(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * Sends one id in the field named ids. Because the parameter is a single long, only one value
     * can go per call.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/invoiceHeader/delete")
    Observable<BaseDto> deleteInvoiceHeader(@Field("ids") long ids);

    /**
     * backType goes out as a form integer and backCategory as a string, both alongside orderId.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/orderBackBill/save")
    Observable<BaseDto> saveOrderBackBill(@Field("orderId") String orderId, @Field("backType") int backType,
                                    @Field("backCategory") String backCategory);

    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/sendUpdatePhoneSmsCode")
    Observable<BaseDto> sendUpdatePhoneSmsCode(@Field("phone") String phone);

    /**
     * Uses the XYLBaseHttpResponse envelope rather than BaseDto, like the other integrityPlatform
     * calls and the area lookup, so callers must unwrap it with that type.
     */
    @GET("XiaLaoShi/ws/integrityPlatform/blackDetail")
    Observable<XYLBaseHttpResponse<XYLBlackDetailResponse>> getBlackDetail(@Query("blackId") String blackId);

    /**
     * likeState is sent as an int form field together with blackId and userName.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/integrityPlatform/saveBlackLike")
    Observable<XYLBaseHttpResponse> saveBlackLike(@Field("blackId") String blackId, @Field("likeState") int likeState, @Field("userName") String userName);

    /**
     * Returns the areas whose parent is parentId as a list.
     */
    @GET("XiaLaoShi/ws/public/area/findPublicAreaByParentId")
    Observable<XYLBaseHttpResponse<List<XYLAddressResponse>>> findAreasByParentId(@Query("parentId") int parentId);

    /**
     * {type} in the path is replaced by the URL-encoded type argument, and each map entry becomes
     * a query parameter. For example, type "abc" with {k=v} gives credit/abc?k=v.
     */
    @GET("XiaLaoShi/ws/credit/{type}")
    Observable<BaseDto<SearchDriverInfo>> getCreditInfo(@Path("type") String type, @QueryMap Map<String, String> params);

    /**
     * The path has no XiaLaoShi prefix, and the result is parsed straight into NetInfoResult. ip
     * is sent as a query parameter.
     */
    @GET("getIpInfo2.php")
    Observable<NetInfoResult> getIpInfo(@Query("ip")  String ipAdress);

    /**
     * Sends the old and new passwords as two form fields.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updatePasswd")
    Observable<BaseDto> updatePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Form-field variant of updateInvoiceHeader on the same path. Several parameter names differ
     * from their field names (addressId goes out as id, coAddress as companyAddress, telephone as
     * phone), and the server sees only the annotation strings.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/invoiceHeader/update")
    Observable<BaseDto> updateInvoiceHeaderFields(@Field("headerType") int headerType, @Field("id") long addressId,
                                         @Field("headerName") String headerName, @Field("taxNo") String taxNo,
                                         @Field("bankAccount") String bankAccount, @Field("companyAddress") String coAddress,
                                         @Field("phone") String telephone, @Field("isDefault") int isDefault,
                                         @Field("mail") String mail, @Field("updateName") String userName,
                                         @Field("companyId") String coId, @Field("openingBank") String openBank);

    /**
     * Posts bannerType and parses the payload as a list of BannerInfo.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/banner/getList")
    Observable<BaseDto<List<BannerInfo>>> getBanners(@Field("bannerType") String bannerType);

    /**
     * The boolean is written into the query string as true or false, and any of the four string
     * parameters that is null is left out.
     */
    @GET("XiaLaoShi/ws/vehicleLocation/getVehicleLocation")
    Observable<BaseDto<VehicleLocation>> getVehicleLocation(@Query("vehicleNum") String vehicleNum, @Query("isUsePersonAccount") boolean isUsePersonAccount, @Query("userName") String userName, @Query("companyId") String companyId, @Query("companyName") String companyName);

    /**
     * Same path and base fields as confirmQrLogin, plus two doubles and a place string. The
     * doubles are sent in their string form, e.g. 120.5.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/loginQrcode/confirmLogin")
    Observable<BaseDto> confirmQrLoginWithLocation(@Field("loginName") String accountName, @Field("password") String passwd, @Field("uniqueId") String indenSign, @Field("type") int type, @Field("safeLoginMobileCode") String safeLoginCode, @Field("loginLongitude") double longitude, @Field("loginLatitude") double latitude, @Field("loginPoi") String placeAddress);

    /**
     * Each map entry becomes one form field. A null map, key or value makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/setRegUserInfo")
    Observable<BaseDto> setRegUserInfo(@FieldMap Map<String, String> regKeyValues);

    /**
     * Sends mmsi and the account flag as query parameters and parses the payload as a single
     * ShipLocation.
     */
    @GET("XiaLaoShi/ws/shipLocation/findShipPosition")
    Observable<BaseDto<ShipLocation>> getShipPosition(@Query("mmsi") String mmsi, @Query("isUsePersonAccount") boolean isUsePersonAccount);

    /**
     * Unlike verifyRegSmsCode, this call types its payload as UserInfo.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/verifyForgetPasswdSmsCode")
    Observable<BaseDto<UserInfo>> verifyForgetPasswordSmsCode(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * Has no body parameter and no form encoding, so Retrofit sends the POST with an empty body.
     */
    @POST("XiaLaoShi/ws/invoiceHeader/getList")
    Observable<BaseDto<InvoiceHeaderList>> getInvoiceHeaders();

    /**
     * The phoneNum argument is posted as the field named account.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updateAccount")
    Observable<BaseDto> updateAccount(@Field("account") String phoneNum);

    /**
     * Sends giftId as a form field and parses the payload as PointsExchangeResultResponse.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/")
    Observable<BaseDto<PointsExchangeResultResponse>> exchangePoints(@Field("giftId") String giftId);

    /**
     * birthdate travels as a plain string, so the caller decides its format.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updateBirthdate")
    Observable<BaseDto> updateBirthdate(@Field("birthdate") String birthdate);

    /**
     * Body variant of addInvoiceHeaderFields: the whole object is serialized by the converter.
     */
    @POST("XiaLaoShi/ws/invoiceHeader/add")
    Observable<BaseDto> addInvoiceHeader(@Body InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo);

    /**
     * Same query fields as getRechargeRecords with useDate placed last. The order changes only the
     * query string, not what each value means.
     */
    @GET("XiaLaoShi/ws/vehicleLocation/getUseRecordListByUserId")
    Observable<BaseDto<PurchaseRecordInfo>> getUseRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("useDate") String useDate);

    /**
     * Posts the phone number as the only form field.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/sendRegSmsCode")
    Observable<BaseDto> sendRegSmsCode(@Field("phone") String phone);

    /**
     * Posts the id as a long form field and parses the payload as FunctionDetail.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/indexFunction/getById")
    Observable<BaseDto<FunctionDetail>> getFunctionById(@Field("id") long id);

    /**
     * Sends head as a single string form field.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updateHead")
    Observable<BaseDto> updateHead(@Field("head") String head);

    /**
     * A POST with no parameters, so the body is empty. The payload is a list of VoteFunctionInfo.
     */
    @POST("XiaLaoShi/ws/indexFunction/getList")
    Observable<BaseDto<List<VoteFunctionInfo>>> getFunctionList();

    /**
     * The query ip=myip is fixed in the annotation, so this call takes no arguments. getIpInfo
     * sends a caller-given ip instead.
     */
    @GET("getIpInfo2.php?ip=myip")
    Observable<NetInfoResult> getMyIpInfo();

    //提交投诉
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/integrityPlatform/blackReport")
    Observable<XYLBaseHttpResponse> reportBlack(@Field("type") int complainWay,
                                                                @Field("name") String subjectName,
                                                                @Field("subjectId") String complainantAccount,
                                                                @Field("corporation") String corporation,
                                                                @Field("subjectContactInfo") String mobileNumber,
                                                                @Field("contractNo") String contractNumber,
                                                                @Field("breachContractTime") long breachDate,
                                                                @Field("breachContractPlace") CharSequence contractPlace,
                                                                @Field("breachContractEventDescription") CharSequence reportDetail,
                                                                @Field("breachContractEvidence") CharSequence proofDesc,
                                                                @Field("carNumber") String carNumber, @Field("entrustOrAgent") int entrustOrdeTrustOrAgent,
                                                                @Field("breachContractType") String interestType, @Field("breachContractSubType") String interestType2,
                                                                @Field("breachContractBehavior") String behaviorType, @Field("breachContractLevel") String behaviorChose,
                                                                @Field("breachContractHandle") String handleChose, @Field("contractClause") CharSequence breachDesc,
                                                                @Field("provinceName") String provName, @Field("provinceId") int provId,
                                                                @Field("cityName") String cityName, @Field("cityId") int cityId,
                                                                @Field("companyName") String breachCompany, @Field("userName") String userName,
                                                                @Field("breachWeight") String breachWeight);

    /**
     * Form variant of addInvoiceHeader on the same add path. The user name goes out as createName
     * here, whereas updateInvoiceHeaderFields sends it as updateName.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/invoiceHeader/add")
    Observable<BaseDto> addInvoiceHeaderFields(@Field("headerType") int headerType, @Field("headerName") String headName,
                                         @Field("taxNo") String identityNum, @Field("bankAccount") String bankAccount,
                                         @Field("companyAddress") String coAddress, @Field("phone") String contactPhone,
                                         @Field("isDefault") int isDefault, @Field("mail") String email,
                                         @Field("companyId") String coId, @Field("createName") String userName,
                                         @Field("openingBank") String coBank);


    /**
     * gender is a boxed Integer. A null value drops the field, and since it is the only field the
     * form is then sent empty.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updateGender")
    Observable<BaseDto> updateGender(@Field("gender") Integer sex);

    /**
     * isAnonymity is sent as an int form field next to the comment content.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/integrityPlatform/saveBlackComment")
    Observable<XYLBaseHttpResponse> saveBlackComment(@Field("blackId") String blackId,
                                                                 @Field("content") String content,
                                                                 @Field("isAnonymity") int isAnonymity,
                                                                 @Field("userName") String userName);


    /**
     * Posts the phone number as the only form field.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/sendForgetPasswdSmsCode")
    Observable<BaseDto> sendForgetPasswordSmsCode( @Field("phone")String phone);

    /**
     * GET with no parameters whose payload is a list of SectionDockInfo.
     */
    @GET("XiaLaoShi/ws/shipCompany/dockConfig/findDockGroupList")
    Observable<BaseDto<List<SectionDockInfo>>> getDockGroups();

    /**
     * The params object is serialized as the whole request body.
     */
    @POST("XiaLaoShi/ws/shipping/schedule/searchShippingSchedule")
    Observable<BaseDto<SearchResultEntity>> searchShippingSchedule(@Body SearchShippingScheduleParams params);

    /**
     * The shipName argument is posted under the field name params.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/orderBackBill/check")
    Observable<BaseDto<BackBillInfo>> checkOrderBackBill(@Field("params") String shipName, @Field("companyId") String companyId);

    /**
     * source is sent as an int form field, and the payload is parsed as UserInfo.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/login")
    Observable<BaseDto<UserInfo>> login(@Field("account") String account, @Field("password") String password,
                                @Field("source") int source, @Field("safeLoginMobileCode") String safeLoginMobileCode);

        /**
         * The prefix string is sent as the keyword query parameter, and the payload is a list of
         * ShipLocation.
         */
        @GET("XiaLaoShi/ws/shipLocation/searchShipName")
    Observable<BaseDto<List<ShipLocation>>> searchShipNames(@Query("keyword") String shipNamePrefix);

    /**
     * GET with no parameters whose payload is a single String.
     */
    @GET("XiaLaoShi/ws/user/getWebLoginToken")
    Observable<BaseDto<String>> getWebLoginToken();

    /**
     * companyId and the paging values are sent as form fields rather than query parameters.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/orderBackBill/getList")
    Observable<BaseDto<List<BackBillInfo>>> getOrderBackBills(@Field("companyId") String companyId, @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /**
     * A null keyWord is left out of the query, while the three int parameters are always sent.
     */
    @GET("XiaLaoShi/ws/integrityPlatform/blackListSearch")//keyWord:搜索关键字
    Observable<XYLBaseHttpResponse<List<XYLBlackListResponse>>> searchBlackList(@Query("keyWord") String keyWord,
                                                                         @Query("type") int type,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Pages through one blackId's comments with pageNo and pageSize in the query.
     */
    @GET("XiaLaoShi/ws/integrityPlatform/blackCommentList")
    Observable<XYLBaseHttpResponse<List<XYLBlackCommentResponse>>> getBlackComments(@Query("blackId") String blackId,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);


    /**
     * A POST with no parameters and an empty body, whose payload is parsed as
     * CheckSignInStatusResponse.
     */
    @POST("XiaLaoShi/ws/sign/isSignIn")
    Observable<BaseDto<CheckSignInStatusResponse>> isSignIn();

    /**
     * The name argument is posted as the username field.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/updateUsername")
    Observable<BaseDto> updateUsername(@Field("username") String name);

    /**
     * Same path as confirmQrLoginWithLocation without the two coordinates and the place string.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/loginQrcode/confirmLogin")
    Observable<BaseDto> confirmQrLogin(@Field("loginName") String accountName, @Field("password") String passwd,
                                 @Field("uniqueId") String indenSign, @Field("type") int type,
                                 @Field("safeLoginMobileCode") String safeLoginCode);

    /**
     * Has no form encoding and no parameters, so the POST goes out with an empty body.
     */
    @POST("XiaLaoShi/ws/user/")
    Observable<BaseDto<List<ExchangeRecordItemData>>> getExchangeRecords();

    /**
     * Same fields as verifyRegSmsCode, but the payload is typed as UserInfo.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/user/verifyUpdatePhoneSmsCode")
    Observable<BaseDto<UserInfo>> verifyUpdatePhoneSmsCode(@Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * GET with no parameters whose payload is a list of DockInfo.
     */
    @GET("XiaLaoShi/ws/shipCompany/dockConfig/findHotDockList")
    Observable<BaseDto<List<DockInfo>>> getHotDocks();

    /**
     * Like commentFunction, but without the comment field.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/indexFunction/praise")
    Observable<BaseDto<FunctionDetail>> praiseFunction(@Field("id") long id, @Field("userId") int userId,
                                                   @Field("userName") String userName);

    /**
     * Takes the same five fields as confirmQrLogin but posts to updateIsScan and expects a String
     * payload.
     */
    @FormUrlEncoded
    @POST("XiaLaoShi/ws/loginQrcode/updateIsScan")
    Observable<BaseDto<String>> updateIsScan(@Field("loginName") String accountName, @Field("password") String passwd,
                                     @Field("uniqueId") String indenSign, @Field("type") int type,
                                     @Field("safeLoginMobileCode") String safeLoginCode);
}
