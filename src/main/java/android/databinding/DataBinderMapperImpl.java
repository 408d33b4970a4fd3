// App-side mapper from layout ids and root tags to the generated binding classes (generated into the app in real builds).
package android.databinding;

import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.databinding.*;

/**
 * Both switches have to list the same layouts: getLayoutId turns a root tag into the id that
 * getDataBinder then switches on. A layout entered in only one of them ends up as null or 0
 * instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only where the
        // R.layout fields are final. Each case wraps the given root view in one binding object and
        // passes the component through unchanged.
        switch (layoutId) {
            // Go by each case, not by the names. Several pairings do not follow the layout name;
            // for example, activity_splash builds PagePermissionsBindingImpl and toolbar builds
            // ActivityInvoiceBindingImpl.
            case R.layout.activity_add_invoice: return new AddInvoiceActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_bind_mobile: return new BindMobileBindingImpl(bindingComponent, view);
            case R.layout.activity_black_breach_info_chose: return new BlackBreachInfoChoseActivityBinding(bindingComponent, view);
            case R.layout.activity_black_comment: return new CommentBinding(bindingComponent, view);
            case R.layout.activity_black_detail: return new ActivityBlackDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_black_info_fill: return new BlackInfoFillActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_black_list_search: return new BlackListSearchBindingImpl(bindingComponent, view);
            case R.layout.activity_black_report: return new BlackReportBinding(bindingComponent, view);
            case R.layout.activity_black_side_chose: return new BlacklistChoseBinding(bindingComponent, view);
            case R.layout.activity_car_in_map: return new WhereIsTheCarBindingImpl(bindingComponent, view);
            case R.layout.activity_egg: return new EggActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_forget_pwd: return new ForgetPwdBindingImpl(bindingComponent, view);
            case R.layout.activity_input_code_number: return new InputCodeNumberBindingImpl(bindingComponent, view);
            case R.layout.activity_invoice_detail: return new InvoiceHeaderBinding(bindingComponent, view);
            case R.layout.activity_invoice_manager: return new InvoiceManagerBindingImpl(bindingComponent, view);
            case R.layout.activity_login: return new LoginActivityBindingImpl(bindingComponent, view);
            case R.layout.activity_main: return new MainActivityContentBinding(bindingComponent, view);
            case R.layout.activity_order_manager: return new ActivityOrderManagerBinding(bindingComponent, view);
            case R.layout.activity_points_exchange: return new PointsExchangeBindingImpl(bindingComponent, view);
            case R.layout.activity_points_exchange_record: return new PointsExchangeRecordBindingImpl(bindingComponent, view);
            case R.layout.activity_purchase_record: return new PurchaseRecordBinding(bindingComponent, view);
            case R.layout.activity_recharge_record: return new RechargeRecordBindingImpl(bindingComponent, view);
            case R.layout.activity_register: return new ActivityRegisterBindingImpl(bindingComponent, view);
            case R.layout.activity_register_success: return new RegisterSuccessBindingImpl(bindingComponent, view);
            case R.layout.activity_reset_pwd: return new ResetPwdBindingImpl(bindingComponent, view);
            case R.layout.activity_reset_user_info: return new ResetUserInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_scan: return new ScanBinding(bindingComponent, view);
            case R.layout.activity_search_dock: return new SearchDockBindingImpl(bindingComponent, view);
            case R.layout.activity_search_driver_info: return new SearchDriverInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_search_result: return new SearchResultBinding(bindingComponent, view);
            case R.layout.activity_search_ship_name: return new ActivitySearchShipNameBinding(bindingComponent, view);
            case R.layout.activity_select_place: return new SelectPlaceBindingImpl(bindingComponent, view);
            case R.layout.activity_set_user_info: return new SetUserInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_ship_in_map: return new WhereIsTheShipBinding(bindingComponent, view);
            case R.layout.activity_shipping_schedule: return new ShippingScheduleBindingImpl(bindingComponent, view);
            // This entry pairs the splash layout with PagePermissionsBindingImpl. Code that casts
            // the binding of that screen must cast to this class.
            case R.layout.activity_splash: return new PagePermissionsBindingImpl(bindingComponent, view);
            case R.layout.activity_submit_order_info: return new SubmitOrderInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_support: return new ToolbarWebViewBindingImpl(bindingComponent, view);
            case R.layout.activity_user_info: return new UserInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_verify_code: return new VerifyCodeBinding(bindingComponent, view);
            case R.layout.dialog_calendar: return new CalendarDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_privacy_v2: return new PrivacyDialogBindingImpl(bindingComponent, view);
            case R.layout.fragment_main: return new MainFragmentBindingImpl(bindingComponent, view);
            case R.layout.fragment_my: return new FragmentMyBinding(bindingComponent, view);
            case R.layout.header_back_order: return new HeaderBackOrderBindingImpl(bindingComponent, view);
            case R.layout.header_main_page: return new MenuBannerBinding(bindingComponent, view);
            case R.layout.holder_bottom_sheet_dialog: return new OrderFilterBinding(bindingComponent, view);
            case R.layout.item_vote: return new VoteItemBinding(bindingComponent, view);
            // The toolbar layout is bound through ActivityInvoiceBindingImpl. Any cast of a
            // binding made from this layout must use that class.
            case R.layout.toolbar: return new ActivityInvoiceBindingImpl(bindingComponent, view);
            // The org and personal search layouts are crossed here. view_search_type_org builds
            // ViewSearchTypePersonalBindingImpl, and the next case builds DriverInfoBindingImpl
            // for view_search_type_personal.
            case R.layout.view_search_type_org: return new ViewSearchTypePersonalBindingImpl(bindingComponent, view);
            case R.layout.view_search_type_personal: return new DriverInfoBindingImpl(bindingComponent, view);
            case R.layout.view_search_type_vehicle: return new SearchTypeVehicleBindingImpl(bindingComponent, view);
            case R.layout.vote_dialog: return new FunctionDetailBinding(bindingComponent, view);
        }
        // Any id not listed, including 0 from a failed getLayoutId lookup, yields null rather than
        // an exception. Callers have to handle a missing binding themselves.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets -1 here. The check below then returns 0 on slash < 0 before startsWith
        // can run on null.
        int slash = tag == null ? -1 : tag.indexOf('/');
        // The tag must contain a slash, start with "layout", and have an underscore after the
        // slash. Qualified folders such as "layout-land/activity_main_0" also pass, with the slash
        // at index 11. "layout/toolbar" has no underscore, so lastIndexOf gives -1 and the method
        // returns 0.
        if (slash < 0 || !tag.startsWith("layout") || tag.lastIndexOf('_') <= slash) {
            return 0;
        }
        // The text between the slash and the last underscore is the layout name. For
        // "layout/activity_login_0" the slash is at 6 and the last underscore at 21, so
        // substring(7, 21) gives "activity_login". A tag with no numeric suffix, such as
        // "layout/activity_login", is cut at the name's own underscore to "activity" and matches
        // nothing.
        switch (tag.substring(slash + 1, tag.lastIndexOf('_'))) {
            case "activity_add_invoice": return R.layout.activity_add_invoice;
            case "activity_bind_mobile": return R.layout.activity_bind_mobile;
            case "activity_black_breach_info_chose": return R.layout.activity_black_breach_info_chose;
            case "activity_black_comment": return R.layout.activity_black_comment;
            case "activity_black_detail": return R.layout.activity_black_detail;
            case "activity_black_info_fill": return R.layout.activity_black_info_fill;
            case "activity_black_list_search": return R.layout.activity_black_list_search;
            case "activity_black_report": return R.layout.activity_black_report;
            case "activity_black_side_chose": return R.layout.activity_black_side_chose;
            case "activity_car_in_map": return R.layout.activity_car_in_map;
            case "activity_egg": return R.layout.activity_egg;
            case "activity_forget_pwd": return R.layout.activity_forget_pwd;
            case "activity_input_code_number": return R.layout.activity_input_code_number;
            case "activity_invoice_detail": return R.layout.activity_invoice_detail;
            case "activity_invoice_manager": return R.layout.activity_invoice_manager;
            case "activity_login": return R.layout.activity_login;
            case "activity_main": return R.layout.activity_main;
            case "activity_order_manager": return R.layout.activity_order_manager;
            case "activity_points_exchange": return R.layout.activity_points_exchange;
            case "activity_points_exchange_record": return R.layout.activity_points_exchange_record;
            case "activity_purchase_record": return R.layout.activity_purchase_record;
            case "activity_recharge_record": return R.layout.activity_recharge_record;
            case "activity_register": return R.layout.activity_register;
            case "activity_register_success": return R.layout.activity_register_success;
            case "activity_reset_pwd": return R.layout.activity_reset_pwd;
            case "activity_reset_user_info": return R.layout.activity_reset_user_info;
            case "activity_scan": return R.layout.activity_scan;
            case "activity_search_dock": return R.layout.activity_search_dock;
            case "activity_search_driver_info": return R.layout.activity_search_driver_info;
            case "activity_search_result": return R.layout.activity_search_result;
            case "activity_search_ship_name": return R.layout.activity_search_ship_name;
            case "activity_select_place": return R.layout.activity_select_place;
            case "activity_set_user_info": return R.layout.activity_set_user_info;
            case "activity_ship_in_map": return R.layout.activity_ship_in_map;
            case "activity_shipping_schedule": return R.layout.activity_shipping_schedule;
            case "activity_splash": return R.layout.activity_splash;
            case "activity_submit_order_info": return R.layout.activity_submit_order_info;
            case "activity_support": return R.layout.activity_support;
            case "activity_user_info": return R.layout.activity_user_info;
            case "activity_verify_code": return R.layout.activity_verify_code;
            case "dialog_calendar": return R.layout.dialog_calendar;
            case "dialog_privacy_v2": return R.layout.dialog_privacy_v2;
            case "fragment_main": return R.layout.fragment_main;
            case "fragment_my": return R.layout.fragment_my;
            case "header_back_order": return R.layout.header_back_order;
            case "header_main_page": return R.layout.header_main_page;
            case "holder_bottom_sheet_dialog": return R.layout.holder_bottom_sheet_dialog;
            case "item_vote": return R.layout.item_vote;
            case "toolbar": return R.layout.toolbar;
            case "view_search_type_org": return R.layout.view_search_type_org;
            case "view_search_type_personal": return R.layout.view_search_type_personal;
            case "view_search_type_vehicle": return R.layout.view_search_type_vehicle;
            case "vote_dialog": return R.layout.vote_dialog;
        }
        // 0 is the not-found result for names outside the list. getDataBinder also returns null
        // when given 0.
        return 0;
    }
}
