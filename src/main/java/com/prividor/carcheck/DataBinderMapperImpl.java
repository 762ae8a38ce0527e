/*
 * Maps each of this module's 146 data-binding layouts to the binding class that wraps its inflated
 * views. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout resource id into a small local number from 1
 * to 146. getDataBinder switches on that number, checks that the root view's tag is exactly that
 * layout's tag string, and only then constructs the matching binding. InnerLayoutIdLookup runs the
 * other way, from tag string to R.layout id, for getLayoutId, and InnerBrLookup names the one
 * variable id this mapper knows. The tables, the switch and the tag keys must stay in step; a 0 or
 * null result means the id or tag is not one of these layouts.
 */
package com.prividor.carcheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.ValueHelper;

import com.prividor.carcheck.databinding.ActivityAboutBindingImpl;
import com.prividor.carcheck.databinding.ActivityAddPurchaseBindingImpl;
import com.prividor.carcheck.databinding.ActivityAddressAddBindingImpl;
import com.prividor.carcheck.databinding.ActivityAddressEditBindingImpl;
import com.prividor.carcheck.databinding.ActivityAddressListBindingImpl;
import com.prividor.carcheck.databinding.ActivityAreaOfServiceBindingImpl;
import com.prividor.carcheck.databinding.ActivityAuditBindingImpl;
import com.prividor.carcheck.databinding.ActivityAuditDetailsBindingImpl;
import com.prividor.carcheck.databinding.ActivityAuditInformationBindingImpl;
import com.prividor.carcheck.databinding.ActivityAuditRecordBindingImpl;
import com.prividor.carcheck.databinding.ActivityBackWebViewBindingImpl;
import com.prividor.carcheck.databinding.ActivityBindServiceBindingImpl;
import com.prividor.carcheck.databinding.ActivityBindShopBindingImpl;
import com.prividor.carcheck.databinding.ActivityBleConnectBindingImpl;
import com.prividor.carcheck.databinding.ActivityCarAddBindingImpl;
import com.prividor.carcheck.databinding.ActivityCarInfoBindingImpl;
import com.prividor.carcheck.databinding.ActivityCarListBindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel1BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel2BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel3BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel4BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel5BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel6BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel7BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel8BindingImpl;
import com.prividor.carcheck.databinding.ActivityCarModel9BindingImpl;
import com.prividor.carcheck.databinding.ActivityCartBindingImpl;
import com.prividor.carcheck.databinding.ActivityCaseInfoBindingImpl;
import com.prividor.carcheck.databinding.ActivityCaseListBindingImpl;
import com.prividor.carcheck.databinding.ActivityChangePasswordBindingImpl;
import com.prividor.carcheck.databinding.ActivityChangeTelEmailBindingImpl;
import com.prividor.carcheck.databinding.ActivityChooseAddressBindingImpl;
import com.prividor.carcheck.databinding.ActivityChooseIdentityBindingImpl;
import com.prividor.carcheck.databinding.ActivityChooseLocationBindingImpl;
import com.prividor.carcheck.databinding.ActivityCloseUserBindingImpl;
import com.prividor.carcheck.databinding.ActivityComplainBindingImpl;
import com.prividor.carcheck.databinding.ActivityCouponChooseBindingImpl;
import com.prividor.carcheck.databinding.ActivityCouponManageBindingImpl;
import com.prividor.carcheck.databinding.ActivityCourierNumberBindingImpl;
import com.prividor.carcheck.databinding.ActivityCrashBindingImpl;
import com.prividor.carcheck.databinding.ActivityDataManagerBindingImpl;
import com.prividor.carcheck.databinding.ActivityExamBindingImpl;
import com.prividor.carcheck.databinding.ActivityExamErrorBindingImpl;
import com.prividor.carcheck.databinding.ActivityExamResultBindingImpl;
import com.prividor.carcheck.databinding.ActivityFeedBackBindingImpl;
import com.prividor.carcheck.databinding.ActivityFeedRecordBindingImpl;
import com.prividor.carcheck.databinding.ActivityForgetPasswordBindingImpl;
import com.prividor.carcheck.databinding.ActivityGoodsDetailsBindingImpl;
import com.prividor.carcheck.databinding.ActivityHelpBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityCarOwnerBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityHeadOfficeBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityMaintainStoreBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityServiceBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityStaffBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentitySubmitSuccessBindingImpl;
import com.prividor.carcheck.databinding.ActivityIdentityTechnicianBindingImpl;
import com.prividor.carcheck.databinding.ActivityImagePreviewBindingImpl;
import com.prividor.carcheck.databinding.ActivityImageTxtBindingImpl;
import com.prividor.carcheck.databinding.ActivityLoginBindingImpl;
import com.prividor.carcheck.databinding.ActivityMainBindingImpl;
import com.prividor.carcheck.databinding.ActivityMxSensorBindingImpl;
import com.prividor.carcheck.databinding.ActivityMyBalanceBindingImpl;
import com.prividor.carcheck.databinding.ActivityMyCarBindingImpl;
import com.prividor.carcheck.databinding.ActivityMyCertificateBindingImpl;
import com.prividor.carcheck.databinding.ActivityOrderCreateBindingImpl;
import com.prividor.carcheck.databinding.ActivityOrderDetailsBindingImpl;
import com.prividor.carcheck.databinding.ActivityOrderLogisticsBindingImpl;
import com.prividor.carcheck.databinding.ActivityOrderPayBindingImpl;
import com.prividor.carcheck.databinding.ActivityProgramLimitBindingImpl;
import com.prividor.carcheck.databinding.ActivityProgramRecordBindingImpl;
import com.prividor.carcheck.databinding.ActivityProgrammingBindingImpl;
import com.prividor.carcheck.databinding.ActivityProgrammingLearnBindingImpl;
import com.prividor.carcheck.databinding.ActivityPurchaseOrderBindingImpl;
import com.prividor.carcheck.databinding.ActivityPurchaseRecordBindingImpl;
import com.prividor.carcheck.databinding.ActivityPurchaseTimeBindingImpl;
import com.prividor.carcheck.databinding.ActivityRankingBindingImpl;
import com.prividor.carcheck.databinding.ActivityRegisterBindingImpl;
import com.prividor.carcheck.databinding.ActivityRegisterSuccessBindingImpl;
import com.prividor.carcheck.databinding.ActivityReportFormBindingImpl;
import com.prividor.carcheck.databinding.ActivityScanBleQrCodetBindingImpl;
import com.prividor.carcheck.databinding.ActivityScanQrCodeBindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorInfoBindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn1BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn2BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn3BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn4BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn5BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn6BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn7BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn8BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearn9BindingImpl;
import com.prividor.carcheck.databinding.ActivitySensorLearnBindingImpl;
import com.prividor.carcheck.databinding.ActivitySettingBindingImpl;
import com.prividor.carcheck.databinding.ActivitySettingHomeBindingImpl;
import com.prividor.carcheck.databinding.ActivitySettingTpmsBindingImpl;
import com.prividor.carcheck.databinding.ActivityShipmentOrderBindingImpl;
import com.prividor.carcheck.databinding.ActivityShopDetailsBindingImpl;
import com.prividor.carcheck.databinding.ActivitySplashBindingImpl;
import com.prividor.carcheck.databinding.ActivitySplashFrontBindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel1BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel2BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel3BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel4BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel5BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel6BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel7BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel8BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheel9BindingImpl;
import com.prividor.carcheck.databinding.ActivitySwitchWheelBindingImpl;
import com.prividor.carcheck.databinding.ActivityTestBleBindingImpl;
import com.prividor.carcheck.databinding.ActivityTireMonitoringBindingImpl;
import com.prividor.carcheck.databinding.ActivityVciManagerBindingImpl;
import com.prividor.carcheck.databinding.ActivityVehicleBindingImpl;
import com.prividor.carcheck.databinding.ActivityVersionInfoBindingImpl;
import com.prividor.carcheck.databinding.ActivityVideoDetailsBindingImpl;
import com.prividor.carcheck.databinding.ActivityVideoSubBindingImpl;
import com.prividor.carcheck.databinding.ActivityWebPdfBindingImpl;
import com.prividor.carcheck.databinding.ActivityWebViewBindingImpl;
import com.prividor.carcheck.databinding.FragmentAuditListBindingImpl;
import com.prividor.carcheck.databinding.FragmentCarChooeseBindingImpl;
import com.prividor.carcheck.databinding.FragmentCollegeBindingImpl;
import com.prividor.carcheck.databinding.FragmentCommonFeedBindingImpl;
import com.prividor.carcheck.databinding.FragmentCouponListBindingImpl;
import com.prividor.carcheck.databinding.FragmentExamBindingImpl;
import com.prividor.carcheck.databinding.FragmentFactoryFindBindingImpl;
import com.prividor.carcheck.databinding.FragmentHomeBindingImpl;
import com.prividor.carcheck.databinding.FragmentLearnBindingImpl;
import com.prividor.carcheck.databinding.FragmentLiveBindingImpl;
import com.prividor.carcheck.databinding.FragmentMineBindingImpl;
import com.prividor.carcheck.databinding.FragmentMyFeedBindingImpl;
import com.prividor.carcheck.databinding.FragmentOeFindBindingImpl;
import com.prividor.carcheck.databinding.FragmentProLimitListBindingImpl;
import com.prividor.carcheck.databinding.FragmentProgrammingBindingImpl;
import com.prividor.carcheck.databinding.FragmentPurchaseOrderListBindingImpl;
import com.prividor.carcheck.databinding.FragmentShipmeentOrderListBindingImpl;
import com.prividor.carcheck.databinding.FragmentShopBindingImpl;
import com.prividor.carcheck.databinding.FragmentStimulateBindingImpl;
import com.prividor.carcheck.databinding.FragmentVideoBindingImpl;
import com.prividor.carcheck.databinding.FragmentVinSearchBindingImpl;
import com.prividor.carcheck.databinding.PopupAuditBindingImpl;
import com.prividor.carcheck.databinding.PopupChooseRegionBindingImpl;
import com.prividor.carcheck.databinding.PopupChooseSuperRegionBindingImpl;
import com.prividor.carcheck.databinding.PopupCustomerServiceBindingImpl;
import com.prividor.carcheck.databinding.PopupLearnProcessBindingImpl;
import com.prividor.carcheck.databinding.PopupOcrCarListBindingImpl;
import com.prividor.carcheck.databinding.PopupScanSensorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so each override below answers one kind of request: which
 * binding to build for a view and a layout id, which layout id a tag stands for, which name a
 * variable id has, and which other mappers to consult. All state here is static and filled by
 * class initializers, and instances have no fields of their own, so every instance answers in the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key that was never put
   * and getDataBinder treats only values above 0 as a hit; a layout numbered 0 could not be told
   * apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers follow the order of the layout names, so activity_add_purchase (2) comes right after
   * activity_about (1) and before the address layouts, since "add_" sorts ahead of "addr".
   */
  private static final int LAYOUT_ACTIVITYADDPURCHASE = 2;

  private static final int LAYOUT_ACTIVITYADDRESSADD = 3;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 4;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 5;

  /**
   * Each number is used three times: in its put below, as its case label in getDataBinder, and
   * implicitly by the matching tag string, so renumbering one layout means changing only the
   * constant while both uses follow it.
   */
  private static final int LAYOUT_ACTIVITYAREAOFSERVICE = 6;

  /**
   * The four audit layouts take 7 to 10; the bare name activity_audit sorts ahead of
   * activity_audit_details because a name that is a prefix of another comes first.
   */
  private static final int LAYOUT_ACTIVITYAUDIT = 7;

  private static final int LAYOUT_ACTIVITYAUDITDETAILS = 8;

  private static final int LAYOUT_ACTIVITYAUDITINFORMATION = 9;

  private static final int LAYOUT_ACTIVITYAUDITRECORD = 10;

  private static final int LAYOUT_ACTIVITYBACKWEBVIEW = 11;

  private static final int LAYOUT_ACTIVITYBINDSERVICE = 12;

  private static final int LAYOUT_ACTIVITYBINDSHOP = 13;

  private static final int LAYOUT_ACTIVITYBLECONNECT = 14;

  private static final int LAYOUT_ACTIVITYCARADD = 15;

  private static final int LAYOUT_ACTIVITYCARINFO = 16;

  private static final int LAYOUT_ACTIVITYCARLIST = 17;

  /**
   * The car_model1 to car_model9 series takes 18 to 26 and comes before activity_cart at 27,
   * because the numbers follow the layout names and, comparing "car_model" with "cart", the
   * underscore sorts ahead of the letter t.
   */
  private static final int LAYOUT_ACTIVITYCARMODEL1 = 18;

  private static final int LAYOUT_ACTIVITYCARMODEL2 = 19;

  private static final int LAYOUT_ACTIVITYCARMODEL3 = 20;

  private static final int LAYOUT_ACTIVITYCARMODEL4 = 21;

  private static final int LAYOUT_ACTIVITYCARMODEL5 = 22;

  private static final int LAYOUT_ACTIVITYCARMODEL6 = 23;

  private static final int LAYOUT_ACTIVITYCARMODEL7 = 24;

  private static final int LAYOUT_ACTIVITYCARMODEL8 = 25;

  private static final int LAYOUT_ACTIVITYCARMODEL9 = 26;

  /**
   * 27 sits after the whole car_model run for the reason given above, even though "cart" looks
   * shorter than "car_model1".
   */
  private static final int LAYOUT_ACTIVITYCART = 27;

  private static final int LAYOUT_ACTIVITYCASEINFO = 28;

  private static final int LAYOUT_ACTIVITYCASELIST = 29;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 30;

  private static final int LAYOUT_ACTIVITYCHANGETELEMAIL = 31;

  private static final int LAYOUT_ACTIVITYCHOOSEADDRESS = 32;

  private static final int LAYOUT_ACTIVITYCHOOSEIDENTITY = 33;

  private static final int LAYOUT_ACTIVITYCHOOSELOCATION = 34;

  private static final int LAYOUT_ACTIVITYCLOSEUSER = 35;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 36;

  private static final int LAYOUT_ACTIVITYCOUPONCHOOSE = 37;

  private static final int LAYOUT_ACTIVITYCOUPONMANAGE = 38;

  private static final int LAYOUT_ACTIVITYCOURIERNUMBER = 39;

  private static final int LAYOUT_ACTIVITYCRASH = 40;

  private static final int LAYOUT_ACTIVITYDATAMANAGER = 41;

  private static final int LAYOUT_ACTIVITYEXAM = 42;

  private static final int LAYOUT_ACTIVITYEXAMERROR = 43;

  private static final int LAYOUT_ACTIVITYEXAMRESULT = 44;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 45;

  private static final int LAYOUT_ACTIVITYFEEDRECORD = 46;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 47;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 48;

  private static final int LAYOUT_ACTIVITYHELP = 49;

  /**
   * The seven identity layouts fill 50 to 56 in name order, from car_owner through technician.
   */
  private static final int LAYOUT_ACTIVITYIDENTITYCAROWNER = 50;

  private static final int LAYOUT_ACTIVITYIDENTITYHEADOFFICE = 51;

  private static final int LAYOUT_ACTIVITYIDENTITYMAINTAINSTORE = 52;

  private static final int LAYOUT_ACTIVITYIDENTITYSERVICE = 53;

  private static final int LAYOUT_ACTIVITYIDENTITYSTAFF = 54;

  private static final int LAYOUT_ACTIVITYIDENTITYSUBMITSUCCESS = 55;

  private static final int LAYOUT_ACTIVITYIDENTITYTECHNICIAN = 56;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 57;

  private static final int LAYOUT_ACTIVITYIMAGETXT = 58;

  private static final int LAYOUT_ACTIVITYLOGIN = 59;

  private static final int LAYOUT_ACTIVITYMAIN = 60;

  private static final int LAYOUT_ACTIVITYMXSENSOR = 61;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 62;

  private static final int LAYOUT_ACTIVITYMYCAR = 63;

  private static final int LAYOUT_ACTIVITYMYCERTIFICATE = 64;

  private static final int LAYOUT_ACTIVITYORDERCREATE = 65;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 66;

  private static final int LAYOUT_ACTIVITYORDERLOGISTICS = 67;

  private static final int LAYOUT_ACTIVITYORDERPAY = 68;

  /**
   * 69 is the first of three program layouts whose numbers and declaration order differ, as the
   * next fields show.
   */
  private static final int LAYOUT_ACTIVITYPROGRAMLIMIT = 69;

  /**
   * Declared before 70 because the field names drop the underscores: PROGRAMMING sorts before
   * PROGRAMRECORD, so 71 and 72 are listed first.
   */
  private static final int LAYOUT_ACTIVITYPROGRAMMING = 71;

  private static final int LAYOUT_ACTIVITYPROGRAMMINGLEARN = 72;

  /**
   * Declared after 71 and 72 but numbered 70: the numbers follow the layout names, and
   * "program_record" sorts ahead of "programming" because the underscore comes before the letter
   * m, while the field name without underscores sorts the other way.
   */
  private static final int LAYOUT_ACTIVITYPROGRAMRECORD = 70;

  private static final int LAYOUT_ACTIVITYPURCHASEORDER = 73;

  private static final int LAYOUT_ACTIVITYPURCHASERECORD = 74;

  private static final int LAYOUT_ACTIVITYPURCHASETIME = 75;

  private static final int LAYOUT_ACTIVITYRANKING = 76;

  private static final int LAYOUT_ACTIVITYREGISTER = 77;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 78;

  private static final int LAYOUT_ACTIVITYREPORTFORM = 79;

  private static final int LAYOUT_ACTIVITYSCANBLEQRCODET = 80;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 81;

  private static final int LAYOUT_ACTIVITYSENSORINFO = 82;

  /**
   * The bare activity_sensor_learn takes 83, one below sensor_learn1, because a name that is a
   * prefix of another sorts first; the nine numbered variants then fill 84 to 92.
   */
  private static final int LAYOUT_ACTIVITYSENSORLEARN = 83;

  private static final int LAYOUT_ACTIVITYSENSORLEARN1 = 84;

  private static final int LAYOUT_ACTIVITYSENSORLEARN2 = 85;

  private static final int LAYOUT_ACTIVITYSENSORLEARN3 = 86;

  private static final int LAYOUT_ACTIVITYSENSORLEARN4 = 87;

  private static final int LAYOUT_ACTIVITYSENSORLEARN5 = 88;

  private static final int LAYOUT_ACTIVITYSENSORLEARN6 = 89;

  private static final int LAYOUT_ACTIVITYSENSORLEARN7 = 90;

  private static final int LAYOUT_ACTIVITYSENSORLEARN8 = 91;

  private static final int LAYOUT_ACTIVITYSENSORLEARN9 = 92;

  /**
   * activity_setting (93) precedes setting_home (94) and setting_tpms (95) under the same prefix
   * rule.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 93;

  private static final int LAYOUT_ACTIVITYSETTINGHOME = 94;

  private static final int LAYOUT_ACTIVITYSETTINGTPMS = 95;

  private static final int LAYOUT_ACTIVITYSHIPMENTORDER = 96;

  private static final int LAYOUT_ACTIVITYSHOPDETAILS = 97;

  private static final int LAYOUT_ACTIVITYSPLASH = 98;

  private static final int LAYOUT_ACTIVITYSPLASHFRONT = 99;

  /**
   * switch_wheel follows the same prefix rule as sensor_learn: the bare name is 100 and
   * switch_wheel1 to switch_wheel9 are 101 to 109.
   */
  private static final int LAYOUT_ACTIVITYSWITCHWHEEL = 100;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL1 = 101;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL2 = 102;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL3 = 103;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL4 = 104;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL5 = 105;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL6 = 106;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL7 = 107;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL8 = 108;

  private static final int LAYOUT_ACTIVITYSWITCHWHEEL9 = 109;

  private static final int LAYOUT_ACTIVITYTESTBLE = 110;

  private static final int LAYOUT_ACTIVITYTIREMONITORING = 111;

  private static final int LAYOUT_ACTIVITYVCIMANAGER = 112;

  private static final int LAYOUT_ACTIVITYVEHICLE = 113;

  private static final int LAYOUT_ACTIVITYVERSIONINFO = 114;

  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 115;

  private static final int LAYOUT_ACTIVITYVIDEOSUB = 116;

  private static final int LAYOUT_ACTIVITYWEBPDF = 117;

  /**
   * 118 is the last activity layout; every name starting with activity_ sorts before those
   * starting with fragment_ and popup_, so the fragment group continues at 119 and the popup group
   * at 140.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 118;

  /**
   * Fragment layouts run from 119 to 139 in name order; fragment_exam and fragment_programming
   * below are separate layouts from activity_exam (42) and activity_programming (71), each with
   * its own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTAUDITLIST = 119;

  private static final int LAYOUT_FRAGMENTCARCHOOESE = 120;

  private static final int LAYOUT_FRAGMENTCOLLEGE = 121;

  private static final int LAYOUT_FRAGMENTCOMMONFEED = 122;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 123;

  private static final int LAYOUT_FRAGMENTEXAM = 124;

  private static final int LAYOUT_FRAGMENTFACTORYFIND = 125;

  private static final int LAYOUT_FRAGMENTHOME = 126;

  private static final int LAYOUT_FRAGMENTLEARN = 127;

  private static final int LAYOUT_FRAGMENTLIVE = 128;

  private static final int LAYOUT_FRAGMENTMINE = 129;

  private static final int LAYOUT_FRAGMENTMYFEED = 130;

  private static final int LAYOUT_FRAGMENTOEFIND = 131;

  /**
   * Numbered 133 yet declared before 132, for the same underscore-versus-letter reason as the
   * activity program layouts.
   */
  private static final int LAYOUT_FRAGMENTPROGRAMMING = 133;

  /**
   * "pro_limit_list" sorts ahead of "programming" because the underscore after "pro" comes before
   * the letter g, so it holds 132 though its field is declared after 133.
   */
  private static final int LAYOUT_FRAGMENTPROLIMITLIST = 132;

  private static final int LAYOUT_FRAGMENTPURCHASEORDERLIST = 134;

  private static final int LAYOUT_FRAGMENTSHIPMEENTORDERLIST = 135;

  private static final int LAYOUT_FRAGMENTSHOP = 136;

  private static final int LAYOUT_FRAGMENTSTIMULATE = 137;

  private static final int LAYOUT_FRAGMENTVIDEO = 138;

  private static final int LAYOUT_FRAGMENTVINSEARCH = 139;

  /**
   * Popup layouts close the range at 140 to 146.
   */
  private static final int LAYOUT_POPUPAUDIT = 140;

  private static final int LAYOUT_POPUPCHOOSEREGION = 141;

  private static final int LAYOUT_POPUPCHOOSESUPERREGION = 142;

  private static final int LAYOUT_POPUPCUSTOMERSERVICE = 143;

  private static final int LAYOUT_POPUPLEARNPROCESS = 144;

  private static final int LAYOUT_POPUPOCRCARLIST = 145;

  /**
   * 146 is both the highest local id and the number of layouts, and it matches the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; a further layout would
   * need the next free number, a put below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_POPUPSCANSENSOR = 146;

  /**
   * Maps R.layout resource ids to the dense local ids above so getDataBinder can switch on a small
   * int; a resource id that was never put reads back as 0, which the callers treat as "not mine".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  static {
    // Each put pairs a layout resource with its local id; the value here and the case label in
    // getDataBinder must be the same constant, or the layout would reach a case whose tag it
    // cannot match and would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase, LAYOUT_ACTIVITYADDPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_add, LAYOUT_ACTIVITYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_of_service, LAYOUT_ACTIVITYAREAOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_details, LAYOUT_ACTIVITYAUDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_information, LAYOUT_ACTIVITYAUDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_record, LAYOUT_ACTIVITYAUDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_back_web_view, LAYOUT_ACTIVITYBACKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_service, LAYOUT_ACTIVITYBINDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_shop, LAYOUT_ACTIVITYBINDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_connect, LAYOUT_ACTIVITYBLECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_add, LAYOUT_ACTIVITYCARADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info, LAYOUT_ACTIVITYCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_list, LAYOUT_ACTIVITYCARLIST);
    // With R.layout.activity_car_model1 stored under 18, a later get(R.layout.activity_car_model1)
    // yields 18 and getDataBinder lands in the LAYOUT_ACTIVITYCARMODEL1 case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model1, LAYOUT_ACTIVITYCARMODEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model2, LAYOUT_ACTIVITYCARMODEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model3, LAYOUT_ACTIVITYCARMODEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model4, LAYOUT_ACTIVITYCARMODEL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model5, LAYOUT_ACTIVITYCARMODEL5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model6, LAYOUT_ACTIVITYCARMODEL6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model7, LAYOUT_ACTIVITYCARMODEL7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model8, LAYOUT_ACTIVITYCARMODEL8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_model9, LAYOUT_ACTIVITYCARMODEL9);
    // Trace: get(R.layout.activity_cart) returns 27, the case for 27 compares the tag with
    // "layout/activity_cart_0", and a match yields an ActivityCartBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_info, LAYOUT_ACTIVITYCASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_list, LAYOUT_ACTIVITYCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_tel_email, LAYOUT_ACTIVITYCHANGETELEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_address, LAYOUT_ACTIVITYCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_identity, LAYOUT_ACTIVITYCHOOSEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_location, LAYOUT_ACTIVITYCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_user, LAYOUT_ACTIVITYCLOSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_choose, LAYOUT_ACTIVITYCOUPONCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_manage, LAYOUT_ACTIVITYCOUPONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courier_number, LAYOUT_ACTIVITYCOURIERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_manager, LAYOUT_ACTIVITYDATAMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam, LAYOUT_ACTIVITYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_error, LAYOUT_ACTIVITYEXAMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_result, LAYOUT_ACTIVITYEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_record, LAYOUT_ACTIVITYFEEDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_car_owner, LAYOUT_ACTIVITYIDENTITYCAROWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_head_office, LAYOUT_ACTIVITYIDENTITYHEADOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_maintain_store, LAYOUT_ACTIVITYIDENTITYMAINTAINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_service, LAYOUT_ACTIVITYIDENTITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_staff, LAYOUT_ACTIVITYIDENTITYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_submit_success, LAYOUT_ACTIVITYIDENTITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_technician, LAYOUT_ACTIVITYIDENTITYTECHNICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_txt, LAYOUT_ACTIVITYIMAGETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mx_sensor, LAYOUT_ACTIVITYMXSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_car, LAYOUT_ACTIVITYMYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_certificate, LAYOUT_ACTIVITYMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_create, LAYOUT_ACTIVITYORDERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_logistics, LAYOUT_ACTIVITYORDERLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_limit, LAYOUT_ACTIVITYPROGRAMLIMIT);
    // Puts run in layout-name order, so program_record's 70 is stored between 69 and 71 even
    // though its field is declared later; the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_record, LAYOUT_ACTIVITYPROGRAMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_programming, LAYOUT_ACTIVITYPROGRAMMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_programming_learn, LAYOUT_ACTIVITYPROGRAMMINGLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order, LAYOUT_ACTIVITYPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_record, LAYOUT_ACTIVITYPURCHASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_time, LAYOUT_ACTIVITYPURCHASETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_form, LAYOUT_ACTIVITYREPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_ble_qr_codet, LAYOUT_ACTIVITYSCANBLEQRCODET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_code, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_info, LAYOUT_ACTIVITYSENSORINFO);
    // The bare sensor_learn layout is stored under 83 and its numbered variants under 84 to 92;
    // each is a separate key, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn, LAYOUT_ACTIVITYSENSORLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn1, LAYOUT_ACTIVITYSENSORLEARN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn2, LAYOUT_ACTIVITYSENSORLEARN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn3, LAYOUT_ACTIVITYSENSORLEARN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn4, LAYOUT_ACTIVITYSENSORLEARN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn5, LAYOUT_ACTIVITYSENSORLEARN5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn6, LAYOUT_ACTIVITYSENSORLEARN6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn7, LAYOUT_ACTIVITYSENSORLEARN7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn8, LAYOUT_ACTIVITYSENSORLEARN8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_learn9, LAYOUT_ACTIVITYSENSORLEARN9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_home, LAYOUT_ACTIVITYSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_tpms, LAYOUT_ACTIVITYSETTINGTPMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipment_order, LAYOUT_ACTIVITYSHIPMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_details, LAYOUT_ACTIVITYSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_front, LAYOUT_ACTIVITYSPLASHFRONT);
    // switch_wheel maps to 100, and the nine puts after it map switch_wheel1 to switch_wheel9 to
    // 101 to 109.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel, LAYOUT_ACTIVITYSWITCHWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel1, LAYOUT_ACTIVITYSWITCHWHEEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel2, LAYOUT_ACTIVITYSWITCHWHEEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel3, LAYOUT_ACTIVITYSWITCHWHEEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel4, LAYOUT_ACTIVITYSWITCHWHEEL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel5, LAYOUT_ACTIVITYSWITCHWHEEL5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel6, LAYOUT_ACTIVITYSWITCHWHEEL6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel7, LAYOUT_ACTIVITYSWITCHWHEEL7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel8, LAYOUT_ACTIVITYSWITCHWHEEL8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_wheel9, LAYOUT_ACTIVITYSWITCHWHEEL9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_ble, LAYOUT_ACTIVITYTESTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tire_monitoring, LAYOUT_ACTIVITYTIREMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vci_manager, LAYOUT_ACTIVITYVCIMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle, LAYOUT_ACTIVITYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_sub, LAYOUT_ACTIVITYVIDEOSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pdf, LAYOUT_ACTIVITYWEBPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // First fragment entry; from here the puts cover the fragment and popup layouts, and since
    // every key is a different resource, the table ends up holding 146 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audit_list, LAYOUT_FRAGMENTAUDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_chooese, LAYOUT_FRAGMENTCARCHOOESE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college, LAYOUT_FRAGMENTCOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_feed, LAYOUT_FRAGMENTCOMMONFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factory_find, LAYOUT_FRAGMENTFACTORYFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_feed, LAYOUT_FRAGMENTMYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oe_find, LAYOUT_FRAGMENTOEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_limit_list, LAYOUT_FRAGMENTPROLIMITLIST);
    // fragment_programming is put after fragment_pro_limit_list but holds the higher value, 133;
    // the value, not the position, decides which case runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programming, LAYOUT_FRAGMENTPROGRAMMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_order_list, LAYOUT_FRAGMENTPURCHASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipmeent_order_list, LAYOUT_FRAGMENTSHIPMEENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stimulate, LAYOUT_FRAGMENTSTIMULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vin_search, LAYOUT_FRAGMENTVINSEARCH);
    // First popup entry, value 140.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_audit, LAYOUT_POPUPAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_region, LAYOUT_POPUPCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_super_region, LAYOUT_POPUPCHOOSESUPERREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_customer_service, LAYOUT_POPUPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_learn_process, LAYOUT_POPUPLEARNPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ocr_car_list, LAYOUT_POPUPOCRCARLIST);
    // Last entry; this initializer runs once, when the class is initialized, before any
    // getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_sensor, LAYOUT_POPUPSCANSENSOR);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first translated to a local
   * id; an id not in the table gives 0 and the method returns null without looking at the view.
   * For a known id, the root's tag must be present and equal to that layout's tag string,
   * otherwise it throws; on a match a new binding object is constructed around the component and
   * the view on every call, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: for R.layout.activity_cart this yields 27; for the resource id of any layout that was
    // never put, it yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known layouts; when this test fails the view is never read and the
    // caller receives null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view from an unrelated layout without a
      // tag does not trigger the exception below.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked against its tag string, so this
      // is treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles one local id and accepts exactly one tag string, compared with
      // String.equals on the literal, so a tag that is not a String, or a String belonging to
      // another layout, is rejected. Every case either returns or throws, so no case falls through
      // into the next.
      switch(localizedLayoutId) {
        // Local id 1. A root tagged "layout/activity_about_0" yields an ActivityAboutBindingImpl
        // built from the same component and view that were passed in; any other tag throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the layout and carries the received tag, joined by
          // ValueHelper.concatObject, so a mismatch report shows the tag the view actually had.
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_about is invalid. Received: ", tag));
        }
        // Local id 2, add_purchase; the literal compared here is the same string
        // InnerLayoutIdLookup maps back to R.layout.activity_add_purchase, so getLayoutId and this
        // case agree on it.
        case  LAYOUT_ACTIVITYADDPURCHASE: {
          if ("layout/activity_add_purchase_0".equals(tag)) {
            return new ActivityAddPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_add_purchase is invalid. Received: ", tag));
        }
        // Local id 3. A view tagged "layout/activity_address_edit_0" fails here; that tag belongs
        // to case 4 and only reaches it when the caller passes R.layout.activity_address_edit.
        case  LAYOUT_ACTIVITYADDRESSADD: {
          if ("layout/activity_address_add_0".equals(tag)) {
            return new ActivityAddressAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_address_add is invalid. Received: ", tag));
        }
        // Local id 4, address_edit; as in every case, the check comes before construction, so a
        // wrong tag never creates a binding object.
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_address_edit is invalid. Received: ", tag));
        }
        // Local id 5, address_list, the last of the three address layouts.
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_address_list is invalid. Received: ", tag));
        }
        // Local id 6; the tag must match exactly, including letter case and the "_0" ending, since
        // equals does no normalising.
        case  LAYOUT_ACTIVITYAREAOFSERVICE: {
          if ("layout/activity_area_of_service_0".equals(tag)) {
            return new ActivityAreaOfServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_area_of_service is invalid. Received: ", tag));
        }
        // Local id 7. The audit layouts 7 to 10 share a prefix but have separate tags, so only
        // "layout/activity_audit_0" is accepted here.
        case  LAYOUT_ACTIVITYAUDIT: {
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_audit is invalid. Received: ", tag));
        }
        // Local id 8. A root from activity_audit, tagged "layout/activity_audit_0", passed
        // together with the audit_details resource id throws here rather than binding.
        case  LAYOUT_ACTIVITYAUDITDETAILS: {
          if ("layout/activity_audit_details_0".equals(tag)) {
            return new ActivityAuditDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_audit_details is invalid. Received: ", tag));
        }
        // Local id 9, audit_information; on failure nothing has been created, so no partly built
        // binding is left behind.
        case  LAYOUT_ACTIVITYAUDITINFORMATION: {
          if ("layout/activity_audit_information_0".equals(tag)) {
            return new ActivityAuditInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_audit_information is invalid. Received: ", tag));
        }
        // Local id 10, the last audit case.
        case  LAYOUT_ACTIVITYAUDITRECORD: {
          if ("layout/activity_audit_record_0".equals(tag)) {
            return new ActivityAuditRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_audit_record is invalid. Received: ", tag));
        }
        // Local id 11, back_web_view; it is distinct from web_view at 118 by its tag and by its
        // binding class.
        case  LAYOUT_ACTIVITYBACKWEBVIEW: {
          if ("layout/activity_back_web_view_0".equals(tag)) {
            return new ActivityBackWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_back_web_view is invalid. Received: ", tag));
        }
        // Local id 12, bind_service, with bind_shop following at 13.
        case  LAYOUT_ACTIVITYBINDSERVICE: {
          if ("layout/activity_bind_service_0".equals(tag)) {
            return new ActivityBindServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_bind_service is invalid. Received: ", tag));
        }
        // Local id 13; "layout/bind_service" tags are refused here even though the two names
        // differ only in their last word.
        case  LAYOUT_ACTIVITYBINDSHOP: {
          if ("layout/activity_bind_shop_0".equals(tag)) {
            return new ActivityBindShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_bind_shop is invalid. Received: ", tag));
        }
        // Local id 14, ble_connect, bound to ActivityBleConnectBindingImpl when its tag matches.
        case  LAYOUT_ACTIVITYBLECONNECT: {
          if ("layout/activity_ble_connect_0".equals(tag)) {
            return new ActivityBleConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_ble_connect is invalid. Received: ", tag));
        }
        // Local id 15, the first of the three car layouts that precede the car_model run.
        case  LAYOUT_ACTIVITYCARADD: {
          if ("layout/activity_car_add_0".equals(tag)) {
            return new ActivityCarAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_add is invalid. Received: ", tag));
        }
        // Local id 16, car_info.
        case  LAYOUT_ACTIVITYCARINFO: {
          if ("layout/activity_car_info_0".equals(tag)) {
            return new ActivityCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_info is invalid. Received: ", tag));
        }
        // Local id 17, car_list.
        case  LAYOUT_ACTIVITYCARLIST: {
          if ("layout/activity_car_list_0".equals(tag)) {
            return new ActivityCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_list is invalid. Received: ", tag));
        }
        // Local id 18, first of nine car_model cases with the same shape; each numbered layout has
        // its own tag and its own binding class, so car_model1's tag is refused by the car_model2
        // case.
        case  LAYOUT_ACTIVITYCARMODEL1: {
          if ("layout/activity_car_model1_0".equals(tag)) {
            return new ActivityCarModel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model1 is invalid. Received: ", tag));
        }
        // Local id 19; only "layout/activity_car_model2_0" reaches the constructor.
        case  LAYOUT_ACTIVITYCARMODEL2: {
          if ("layout/activity_car_model2_0".equals(tag)) {
            return new ActivityCarModel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model2 is invalid. Received: ", tag));
        }
        // Local id 20, car_model3.
        case  LAYOUT_ACTIVITYCARMODEL3: {
          if ("layout/activity_car_model3_0".equals(tag)) {
            return new ActivityCarModel3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model3 is invalid. Received: ", tag));
        }
        // Local id 21, car_model4.
        case  LAYOUT_ACTIVITYCARMODEL4: {
          if ("layout/activity_car_model4_0".equals(tag)) {
            return new ActivityCarModel4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model4 is invalid. Received: ", tag));
        }
        // Local id 22, car_model5.
        case  LAYOUT_ACTIVITYCARMODEL5: {
          if ("layout/activity_car_model5_0".equals(tag)) {
            return new ActivityCarModel5BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model5 is invalid. Received: ", tag));
        }
        // Local id 23, car_model6.
        case  LAYOUT_ACTIVITYCARMODEL6: {
          if ("layout/activity_car_model6_0".equals(tag)) {
            return new ActivityCarModel6BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model6 is invalid. Received: ", tag));
        }
        // Local id 24, car_model7.
        case  LAYOUT_ACTIVITYCARMODEL7: {
          if ("layout/activity_car_model7_0".equals(tag)) {
            return new ActivityCarModel7BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model7 is invalid. Received: ", tag));
        }
        // Local id 25, car_model8.
        case  LAYOUT_ACTIVITYCARMODEL8: {
          if ("layout/activity_car_model8_0".equals(tag)) {
            return new ActivityCarModel8BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model8 is invalid. Received: ", tag));
        }
        // Local id 26 closes the car_model run.
        case  LAYOUT_ACTIVITYCARMODEL9: {
          if ("layout/activity_car_model9_0".equals(tag)) {
            return new ActivityCarModel9BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_car_model9 is invalid. Received: ", tag));
        }
        // Local id 27, cart, which comes after the car_model run in the numbering.
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_cart is invalid. Received: ", tag));
        }
        // Local id 28, case_info; the tag must name case_info, not case_list, which has its own
        // case at 29.
        case  LAYOUT_ACTIVITYCASEINFO: {
          if ("layout/activity_case_info_0".equals(tag)) {
            return new ActivityCaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_case_info is invalid. Received: ", tag));
        }
        // Local id 29, case_list.
        case  LAYOUT_ACTIVITYCASELIST: {
          if ("layout/activity_case_list_0".equals(tag)) {
            return new ActivityCaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_case_list is invalid. Received: ", tag));
        }
        // Local id 30, change_password.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_change_password is invalid. Received: ", tag));
        }
        // Local id 31, change_tel_email.
        case  LAYOUT_ACTIVITYCHANGETELEMAIL: {
          if ("layout/activity_change_tel_email_0".equals(tag)) {
            return new ActivityChangeTelEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_change_tel_email is invalid. Received: ", tag));
        }
        // Local ids 32 to 34 are the three choose layouts; this one accepts only the
        // choose_address tag.
        case  LAYOUT_ACTIVITYCHOOSEADDRESS: {
          if ("layout/activity_choose_address_0".equals(tag)) {
            return new ActivityChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_choose_address is invalid. Received: ", tag));
        }
        // Local id 33, choose_identity.
        case  LAYOUT_ACTIVITYCHOOSEIDENTITY: {
          if ("layout/activity_choose_identity_0".equals(tag)) {
            return new ActivityChooseIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_choose_identity is invalid. Received: ", tag));
        }
        // Local id 34, choose_location.
        case  LAYOUT_ACTIVITYCHOOSELOCATION: {
          if ("layout/activity_choose_location_0".equals(tag)) {
            return new ActivityChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_choose_location is invalid. Received: ", tag));
        }
        // Local id 35, close_user.
        case  LAYOUT_ACTIVITYCLOSEUSER: {
          if ("layout/activity_close_user_0".equals(tag)) {
            return new ActivityCloseUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_close_user is invalid. Received: ", tag));
        }
        // Local id 36, complain.
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_complain is invalid. Received: ", tag));
        }
        // Local id 37, coupon_choose; coupon_manage has its own case at 38.
        case  LAYOUT_ACTIVITYCOUPONCHOOSE: {
          if ("layout/activity_coupon_choose_0".equals(tag)) {
            return new ActivityCouponChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_coupon_choose is invalid. Received: ", tag));
        }
        // Local id 38, coupon_manage.
        case  LAYOUT_ACTIVITYCOUPONMANAGE: {
          if ("layout/activity_coupon_manage_0".equals(tag)) {
            return new ActivityCouponManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_coupon_manage is invalid. Received: ", tag));
        }
        // Local id 39, courier_number.
        case  LAYOUT_ACTIVITYCOURIERNUMBER: {
          if ("layout/activity_courier_number_0".equals(tag)) {
            return new ActivityCourierNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_courier_number is invalid. Received: ", tag));
        }
        // Local id 40, crash; it goes through the same tag check as every other case, with no
        // special handling.
        case  LAYOUT_ACTIVITYCRASH: {
          if ("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_crash is invalid. Received: ", tag));
        }
        // Local id 41, data_manager.
        case  LAYOUT_ACTIVITYDATAMANAGER: {
          if ("layout/activity_data_manager_0".equals(tag)) {
            return new ActivityDataManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_data_manager is invalid. Received: ", tag));
        }
        // Local id 42, activity_exam; fragment_exam at 124 is a separate case, and each refuses
        // the other's tag.
        case  LAYOUT_ACTIVITYEXAM: {
          if ("layout/activity_exam_0".equals(tag)) {
            return new ActivityExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_exam is invalid. Received: ", tag));
        }
        // Local id 43, exam_error.
        case  LAYOUT_ACTIVITYEXAMERROR: {
          if ("layout/activity_exam_error_0".equals(tag)) {
            return new ActivityExamErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_exam_error is invalid. Received: ", tag));
        }
        // Local id 44, exam_result.
        case  LAYOUT_ACTIVITYEXAMRESULT: {
          if ("layout/activity_exam_result_0".equals(tag)) {
            return new ActivityExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_exam_result is invalid. Received: ", tag));
        }
        // Local id 45, feed_back, whose name keeps its underscore in both the tag and the
        // resource.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_feed_back is invalid. Received: ", tag));
        }
        // Local id 46, feed_record.
        case  LAYOUT_ACTIVITYFEEDRECORD: {
          if ("layout/activity_feed_record_0".equals(tag)) {
            return new ActivityFeedRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_feed_record is invalid. Received: ", tag));
        }
        // Local id 47, forget_password.
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_forget_password is invalid. Received: ", tag));
        }
        // Local id 48, goods_details.
        case  LAYOUT_ACTIVITYGOODSDETAILS: {
          if ("layout/activity_goods_details_0".equals(tag)) {
            return new ActivityGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_goods_details is invalid. Received: ", tag));
        }
        // Local id 49, help.
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_help is invalid. Received: ", tag));
        }
        // Local ids 50 to 56 are the identity layouts; each accepts only its own tag, so a root
        // from identity_staff passed with the car_owner resource id throws here.
        case  LAYOUT_ACTIVITYIDENTITYCAROWNER: {
          if ("layout/activity_identity_car_owner_0".equals(tag)) {
            return new ActivityIdentityCarOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_car_owner is invalid. Received: ", tag));
        }
        // Local id 51, identity_head_office.
        case  LAYOUT_ACTIVITYIDENTITYHEADOFFICE: {
          if ("layout/activity_identity_head_office_0".equals(tag)) {
            return new ActivityIdentityHeadOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_head_office is invalid. Received: ", tag));
        }
        // Local id 52, identity_maintain_store.
        case  LAYOUT_ACTIVITYIDENTITYMAINTAINSTORE: {
          if ("layout/activity_identity_maintain_store_0".equals(tag)) {
            return new ActivityIdentityMaintainStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_maintain_store is invalid. Received: ", tag));
        }
        // Local id 53, identity_service.
        case  LAYOUT_ACTIVITYIDENTITYSERVICE: {
          if ("layout/activity_identity_service_0".equals(tag)) {
            return new ActivityIdentityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_service is invalid. Received: ", tag));
        }
        // Local id 54, identity_staff.
        case  LAYOUT_ACTIVITYIDENTITYSTAFF: {
          if ("layout/activity_identity_staff_0".equals(tag)) {
            return new ActivityIdentityStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_staff is invalid. Received: ", tag));
        }
        // Local id 55, identity_submit_success.
        case  LAYOUT_ACTIVITYIDENTITYSUBMITSUCCESS: {
          if ("layout/activity_identity_submit_success_0".equals(tag)) {
            return new ActivityIdentitySubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_submit_success is invalid. Received: ", tag));
        }
        // Local id 56, the last identity case.
        case  LAYOUT_ACTIVITYIDENTITYTECHNICIAN: {
          if ("layout/activity_identity_technician_0".equals(tag)) {
            return new ActivityIdentityTechnicianBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_identity_technician is invalid. Received: ", tag));
        }
        // Local id 57, image_preview.
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_image_preview is invalid. Received: ", tag));
        }
        // Local id 58, image_txt.
        case  LAYOUT_ACTIVITYIMAGETXT: {
          if ("layout/activity_image_txt_0".equals(tag)) {
            return new ActivityImageTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_image_txt is invalid. Received: ", tag));
        }
        // Local id 59, login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        // Local id 60, activity_main; it has no priority over the others and goes through the same
        // lookup and tag check.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        // Local id 61, mx_sensor.
        case  LAYOUT_ACTIVITYMXSENSOR: {
          if ("layout/activity_mx_sensor_0".equals(tag)) {
            return new ActivityMxSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_mx_sensor is invalid. Received: ", tag));
        }
        // Local ids 62 to 64 are the my_ layouts; this one binds my_balance.
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_my_balance is invalid. Received: ", tag));
        }
        // Local id 63, my_car.
        case  LAYOUT_ACTIVITYMYCAR: {
          if ("layout/activity_my_car_0".equals(tag)) {
            return new ActivityMyCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_my_car is invalid. Received: ", tag));
        }
        // Local id 64, my_certificate.
        case  LAYOUT_ACTIVITYMYCERTIFICATE: {
          if ("layout/activity_my_certificate_0".equals(tag)) {
            return new ActivityMyCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_my_certificate is invalid. Received: ", tag));
        }
        // Local ids 65 to 68 are the order layouts, starting with order_create.
        case  LAYOUT_ACTIVITYORDERCREATE: {
          if ("layout/activity_order_create_0".equals(tag)) {
            return new ActivityOrderCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_order_create is invalid. Received: ", tag));
        }
        // Local id 66, order_details.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_order_details is invalid. Received: ", tag));
        }
        // Local id 67, order_logistics.
        case  LAYOUT_ACTIVITYORDERLOGISTICS: {
          if ("layout/activity_order_logistics_0".equals(tag)) {
            return new ActivityOrderLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_order_logistics is invalid. Received: ", tag));
        }
        // Local id 68, order_pay.
        case  LAYOUT_ACTIVITYORDERPAY: {
          if ("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_order_pay is invalid. Received: ", tag));
        }
        // Local id 69, program_limit.
        case  LAYOUT_ACTIVITYPROGRAMLIMIT: {
          if ("layout/activity_program_limit_0".equals(tag)) {
            return new ActivityProgramLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_program_limit is invalid. Received: ", tag));
        }
        // Local id 70. The cases appear in declaration order, not numeric order, which is why 70
        // sits here after 69 and before 71; a switch matches by value, so the order of the cases
        // never changes which one runs.
        case  LAYOUT_ACTIVITYPROGRAMRECORD: {
          if ("layout/activity_program_record_0".equals(tag)) {
            return new ActivityProgramRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_program_record is invalid. Received: ", tag));
        }
        // Local id 71, activity_programming; fragment_programming at 133 is a separate case.
        case  LAYOUT_ACTIVITYPROGRAMMING: {
          if ("layout/activity_programming_0".equals(tag)) {
            return new ActivityProgrammingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_programming is invalid. Received: ", tag));
        }
        // Local id 72, programming_learn.
        case  LAYOUT_ACTIVITYPROGRAMMINGLEARN: {
          if ("layout/activity_programming_learn_0".equals(tag)) {
            return new ActivityProgrammingLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_programming_learn is invalid. Received: ", tag));
        }
        // Local id 73, purchase_order; fragment_purchase_order_list at 134 has a different tag and
        // is not accepted here.
        case  LAYOUT_ACTIVITYPURCHASEORDER: {
          if ("layout/activity_purchase_order_0".equals(tag)) {
            return new ActivityPurchaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_purchase_order is invalid. Received: ", tag));
        }
        // Local id 74, purchase_record.
        case  LAYOUT_ACTIVITYPURCHASERECORD: {
          if ("layout/activity_purchase_record_0".equals(tag)) {
            return new ActivityPurchaseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_purchase_record is invalid. Received: ", tag));
        }
        // Local id 75, purchase_time.
        case  LAYOUT_ACTIVITYPURCHASETIME: {
          if ("layout/activity_purchase_time_0".equals(tag)) {
            return new ActivityPurchaseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_purchase_time is invalid. Received: ", tag));
        }
        // Local id 76, ranking.
        case  LAYOUT_ACTIVITYRANKING: {
          if ("layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_ranking is invalid. Received: ", tag));
        }
        // Local id 77, register; register_success at 78 has its own tag, so the shared prefix does
        // not matter to equals.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_register is invalid. Received: ", tag));
        }
        // Local id 78, register_success.
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_register_success is invalid. Received: ", tag));
        }
        // Local id 79, report_form.
        case  LAYOUT_ACTIVITYREPORTFORM: {
          if ("layout/activity_report_form_0".equals(tag)) {
            return new ActivityReportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_report_form is invalid. Received: ", tag));
        }
        // Local id 80; the name scan_ble_qr_codet is spelled the same in the tag, the resource and
        // the class name, and all three must keep that spelling for the lookup, the check and the
        // construction to line up.
        case  LAYOUT_ACTIVITYSCANBLEQRCODET: {
          if ("layout/activity_scan_ble_qr_codet_0".equals(tag)) {
            return new ActivityScanBleQrCodetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_scan_ble_qr_codet is invalid. Received: ", tag));
        }
        // Local id 81, scan_qr_code.
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qr_code_0".equals(tag)) {
            return new ActivityScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_scan_qr_code is invalid. Received: ", tag));
        }
        // Local id 82, sensor_info.
        case  LAYOUT_ACTIVITYSENSORINFO: {
          if ("layout/activity_sensor_info_0".equals(tag)) {
            return new ActivitySensorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_info is invalid. Received: ", tag));
        }
        // Local id 83, the bare sensor_learn layout; its tag has no digit, so
        // "layout/activity_sensor_learn1_0" does not match it.
        case  LAYOUT_ACTIVITYSENSORLEARN: {
          if ("layout/activity_sensor_learn_0".equals(tag)) {
            return new ActivitySensorLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn is invalid. Received: ", tag));
        }
        // Local id 84, the first of nine numbered sensor_learn cases, 84 to 92, each with its own
        // tag and binding class.
        case  LAYOUT_ACTIVITYSENSORLEARN1: {
          if ("layout/activity_sensor_learn1_0".equals(tag)) {
            return new ActivitySensorLearn1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn1 is invalid. Received: ", tag));
        }
        // Local id 85, sensor_learn2.
        case  LAYOUT_ACTIVITYSENSORLEARN2: {
          if ("layout/activity_sensor_learn2_0".equals(tag)) {
            return new ActivitySensorLearn2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn2 is invalid. Received: ", tag));
        }
        // Local id 86, sensor_learn3.
        case  LAYOUT_ACTIVITYSENSORLEARN3: {
          if ("layout/activity_sensor_learn3_0".equals(tag)) {
            return new ActivitySensorLearn3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn3 is invalid. Received: ", tag));
        }
        // Local id 87, sensor_learn4.
        case  LAYOUT_ACTIVITYSENSORLEARN4: {
          if ("layout/activity_sensor_learn4_0".equals(tag)) {
            return new ActivitySensorLearn4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn4 is invalid. Received: ", tag));
        }
        // Local id 88, sensor_learn5.
        case  LAYOUT_ACTIVITYSENSORLEARN5: {
          if ("layout/activity_sensor_learn5_0".equals(tag)) {
            return new ActivitySensorLearn5BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn5 is invalid. Received: ", tag));
        }
        // Local id 89, sensor_learn6.
        case  LAYOUT_ACTIVITYSENSORLEARN6: {
          if ("layout/activity_sensor_learn6_0".equals(tag)) {
            return new ActivitySensorLearn6BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn6 is invalid. Received: ", tag));
        }
        // Local id 90, sensor_learn7.
        case  LAYOUT_ACTIVITYSENSORLEARN7: {
          if ("layout/activity_sensor_learn7_0".equals(tag)) {
            return new ActivitySensorLearn7BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn7 is invalid. Received: ", tag));
        }
        // Local id 91, sensor_learn8.
        case  LAYOUT_ACTIVITYSENSORLEARN8: {
          if ("layout/activity_sensor_learn8_0".equals(tag)) {
            return new ActivitySensorLearn8BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn8 is invalid. Received: ", tag));
        }
        // Local id 92 closes the sensor_learn run.
        case  LAYOUT_ACTIVITYSENSORLEARN9: {
          if ("layout/activity_sensor_learn9_0".equals(tag)) {
            return new ActivitySensorLearn9BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_sensor_learn9 is invalid. Received: ", tag));
        }
        // Local id 93, the bare setting layout, ahead of setting_home and setting_tpms.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_setting is invalid. Received: ", tag));
        }
        // Local id 94, setting_home.
        case  LAYOUT_ACTIVITYSETTINGHOME: {
          if ("layout/activity_setting_home_0".equals(tag)) {
            return new ActivitySettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_setting_home is invalid. Received: ", tag));
        }
        // Local id 95, setting_tpms.
        case  LAYOUT_ACTIVITYSETTINGTPMS: {
          if ("layout/activity_setting_tpms_0".equals(tag)) {
            return new ActivitySettingTpmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_setting_tpms is invalid. Received: ", tag));
        }
        // Local id 96, shipment_order; the fragment list layout at 135 is spelled shipmeent and
        // has its own tag.
        case  LAYOUT_ACTIVITYSHIPMENTORDER: {
          if ("layout/activity_shipment_order_0".equals(tag)) {
            return new ActivityShipmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_shipment_order is invalid. Received: ", tag));
        }
        // Local id 97, shop_details.
        case  LAYOUT_ACTIVITYSHOPDETAILS: {
          if ("layout/activity_shop_details_0".equals(tag)) {
            return new ActivityShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_shop_details is invalid. Received: ", tag));
        }
        // Local id 98, splash.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_splash is invalid. Received: ", tag));
        }
        // Local id 99, splash_front.
        case  LAYOUT_ACTIVITYSPLASHFRONT: {
          if ("layout/activity_splash_front_0".equals(tag)) {
            return new ActivitySplashFrontBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_splash_front is invalid. Received: ", tag));
        }
        // Local id 100, the bare switch_wheel layout; as with sensor_learn, its tag has no digit
        // and rejects the numbered variants' tags.
        case  LAYOUT_ACTIVITYSWITCHWHEEL: {
          if ("layout/activity_switch_wheel_0".equals(tag)) {
            return new ActivitySwitchWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel is invalid. Received: ", tag));
        }
        // Local id 101, the first of nine numbered switch_wheel cases, 101 to 109.
        case  LAYOUT_ACTIVITYSWITCHWHEEL1: {
          if ("layout/activity_switch_wheel1_0".equals(tag)) {
            return new ActivitySwitchWheel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel1 is invalid. Received: ", tag));
        }
        // Local id 102, switch_wheel2.
        case  LAYOUT_ACTIVITYSWITCHWHEEL2: {
          if ("layout/activity_switch_wheel2_0".equals(tag)) {
            return new ActivitySwitchWheel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel2 is invalid. Received: ", tag));
        }
        // Local id 103, switch_wheel3.
        case  LAYOUT_ACTIVITYSWITCHWHEEL3: {
          if ("layout/activity_switch_wheel3_0".equals(tag)) {
            return new ActivitySwitchWheel3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel3 is invalid. Received: ", tag));
        }
        // Local id 104, switch_wheel4.
        case  LAYOUT_ACTIVITYSWITCHWHEEL4: {
          if ("layout/activity_switch_wheel4_0".equals(tag)) {
            return new ActivitySwitchWheel4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel4 is invalid. Received: ", tag));
        }
        // Local id 105, switch_wheel5.
        case  LAYOUT_ACTIVITYSWITCHWHEEL5: {
          if ("layout/activity_switch_wheel5_0".equals(tag)) {
            return new ActivitySwitchWheel5BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel5 is invalid. Received: ", tag));
        }
        // Local id 106, switch_wheel6.
        case  LAYOUT_ACTIVITYSWITCHWHEEL6: {
          if ("layout/activity_switch_wheel6_0".equals(tag)) {
            return new ActivitySwitchWheel6BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel6 is invalid. Received: ", tag));
        }
        // Local id 107, switch_wheel7.
        case  LAYOUT_ACTIVITYSWITCHWHEEL7: {
          if ("layout/activity_switch_wheel7_0".equals(tag)) {
            return new ActivitySwitchWheel7BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel7 is invalid. Received: ", tag));
        }
        // Local id 108, switch_wheel8.
        case  LAYOUT_ACTIVITYSWITCHWHEEL8: {
          if ("layout/activity_switch_wheel8_0".equals(tag)) {
            return new ActivitySwitchWheel8BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel8 is invalid. Received: ", tag));
        }
        // Local id 109 closes the switch_wheel run.
        case  LAYOUT_ACTIVITYSWITCHWHEEL9: {
          if ("layout/activity_switch_wheel9_0".equals(tag)) {
            return new ActivitySwitchWheel9BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_switch_wheel9 is invalid. Received: ", tag));
        }
        // Local id 110, test_ble.
        case  LAYOUT_ACTIVITYTESTBLE: {
          if ("layout/activity_test_ble_0".equals(tag)) {
            return new ActivityTestBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_test_ble is invalid. Received: ", tag));
        }
        // Local id 111, tire_monitoring.
        case  LAYOUT_ACTIVITYTIREMONITORING: {
          if ("layout/activity_tire_monitoring_0".equals(tag)) {
            return new ActivityTireMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_tire_monitoring is invalid. Received: ", tag));
        }
        // Local id 112, vci_manager.
        case  LAYOUT_ACTIVITYVCIMANAGER: {
          if ("layout/activity_vci_manager_0".equals(tag)) {
            return new ActivityVciManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_vci_manager is invalid. Received: ", tag));
        }
        // Local id 113, vehicle.
        case  LAYOUT_ACTIVITYVEHICLE: {
          if ("layout/activity_vehicle_0".equals(tag)) {
            return new ActivityVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_vehicle is invalid. Received: ", tag));
        }
        // Local id 114, version_info.
        case  LAYOUT_ACTIVITYVERSIONINFO: {
          if ("layout/activity_version_info_0".equals(tag)) {
            return new ActivityVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_version_info is invalid. Received: ", tag));
        }
        // Local id 115, video_details; fragment_video at 138 is a separate case.
        case  LAYOUT_ACTIVITYVIDEODETAILS: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_video_details is invalid. Received: ", tag));
        }
        // Local id 116, video_sub.
        case  LAYOUT_ACTIVITYVIDEOSUB: {
          if ("layout/activity_video_sub_0".equals(tag)) {
            return new ActivityVideoSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_video_sub is invalid. Received: ", tag));
        }
        // Local id 117, web_pdf.
        case  LAYOUT_ACTIVITYWEBPDF: {
          if ("layout/activity_web_pdf_0".equals(tag)) {
            return new ActivityWebPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_web_pdf is invalid. Received: ", tag));
        }
        // Local id 118, the last activity case; web_view is distinct from back_web_view at 11.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for activity_web_view is invalid. Received: ", tag));
        }
        // Local id 119 begins the fragment cases, which follow the same pattern of one exact tag,
        // one binding class.
        case  LAYOUT_FRAGMENTAUDITLIST: {
          if ("layout/fragment_audit_list_0".equals(tag)) {
            return new FragmentAuditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_audit_list is invalid. Received: ", tag));
        }
        // Local id 120; the name car_chooese is used as it stands in the tag, the resource and the
        // class.
        case  LAYOUT_FRAGMENTCARCHOOESE: {
          if ("layout/fragment_car_chooese_0".equals(tag)) {
            return new FragmentCarChooeseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_car_chooese is invalid. Received: ", tag));
        }
        // Local id 121, fragment_college.
        case  LAYOUT_FRAGMENTCOLLEGE: {
          if ("layout/fragment_college_0".equals(tag)) {
            return new FragmentCollegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_college is invalid. Received: ", tag));
        }
        // Local id 122, fragment_common_feed; fragment_my_feed at 130 has its own tag.
        case  LAYOUT_FRAGMENTCOMMONFEED: {
          if ("layout/fragment_common_feed_0".equals(tag)) {
            return new FragmentCommonFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_common_feed is invalid. Received: ", tag));
        }
        // Local id 123, fragment_coupon_list.
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_coupon_list is invalid. Received: ", tag));
        }
        // Local id 124, fragment_exam; a root tagged "layout/activity_exam_0" throws here even
        // though both names end in exam.
        case  LAYOUT_FRAGMENTEXAM: {
          if ("layout/fragment_exam_0".equals(tag)) {
            return new FragmentExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_exam is invalid. Received: ", tag));
        }
        // Local id 125, fragment_factory_find.
        case  LAYOUT_FRAGMENTFACTORYFIND: {
          if ("layout/fragment_factory_find_0".equals(tag)) {
            return new FragmentFactoryFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_factory_find is invalid. Received: ", tag));
        }
        // Local id 126, fragment_home.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        // Local id 127, fragment_learn.
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_learn is invalid. Received: ", tag));
        }
        // Local id 128, fragment_live.
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_live is invalid. Received: ", tag));
        }
        // Local id 129, fragment_mine.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
        }
        // Local id 130, fragment_my_feed.
        case  LAYOUT_FRAGMENTMYFEED: {
          if ("layout/fragment_my_feed_0".equals(tag)) {
            return new FragmentMyFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_my_feed is invalid. Received: ", tag));
        }
        // Local id 131, fragment_oe_find.
        case  LAYOUT_FRAGMENTOEFIND: {
          if ("layout/fragment_oe_find_0".equals(tag)) {
            return new FragmentOeFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_oe_find is invalid. Received: ", tag));
        }
        // Local id 132, fragment_pro_limit_list, listed here before 133 because the cases follow
        // declaration order.
        case  LAYOUT_FRAGMENTPROLIMITLIST: {
          if ("layout/fragment_pro_limit_list_0".equals(tag)) {
            return new FragmentProLimitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_pro_limit_list is invalid. Received: ", tag));
        }
        // Local id 133, fragment_programming; it accepts only the fragment tag, not
        // "layout/activity_programming_0".
        case  LAYOUT_FRAGMENTPROGRAMMING: {
          if ("layout/fragment_programming_0".equals(tag)) {
            return new FragmentProgrammingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_programming is invalid. Received: ", tag));
        }
        // Local id 134, fragment_purchase_order_list.
        case  LAYOUT_FRAGMENTPURCHASEORDERLIST: {
          if ("layout/fragment_purchase_order_list_0".equals(tag)) {
            return new FragmentPurchaseOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_purchase_order_list is invalid. Received: ", tag));
        }
        // Local id 135; the name shipmeent is spelled the same in the tag, the resource and the
        // class, so all three keep matching.
        case  LAYOUT_FRAGMENTSHIPMEENTORDERLIST: {
          if ("layout/fragment_shipmeent_order_list_0".equals(tag)) {
            return new FragmentShipmeentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_shipmeent_order_list is invalid. Received: ", tag));
        }
        // Local id 136, fragment_shop.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_shop is invalid. Received: ", tag));
        }
        // Local id 137, fragment_stimulate.
        case  LAYOUT_FRAGMENTSTIMULATE: {
          if ("layout/fragment_stimulate_0".equals(tag)) {
            return new FragmentStimulateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_stimulate is invalid. Received: ", tag));
        }
        // Local id 138, fragment_video.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_video is invalid. Received: ", tag));
        }
        // Local id 139, the last fragment case.
        case  LAYOUT_FRAGMENTVINSEARCH: {
          if ("layout/fragment_vin_search_0".equals(tag)) {
            return new FragmentVinSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for fragment_vin_search is invalid. Received: ", tag));
        }
        // Local id 140 begins the popup cases; popup_audit is a separate layout from
        // activity_audit at 7.
        case  LAYOUT_POPUPAUDIT: {
          if ("layout/popup_audit_0".equals(tag)) {
            return new PopupAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_audit is invalid. Received: ", tag));
        }
        // Local id 141, popup_choose_region; popup_choose_super_region at 142 has its own tag.
        case  LAYOUT_POPUPCHOOSEREGION: {
          if ("layout/popup_choose_region_0".equals(tag)) {
            return new PopupChooseRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_choose_region is invalid. Received: ", tag));
        }
        // Local id 142, popup_choose_super_region.
        case  LAYOUT_POPUPCHOOSESUPERREGION: {
          if ("layout/popup_choose_super_region_0".equals(tag)) {
            return new PopupChooseSuperRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_choose_super_region is invalid. Received: ", tag));
        }
        // Local id 143, popup_customer_service.
        case  LAYOUT_POPUPCUSTOMERSERVICE: {
          if ("layout/popup_customer_service_0".equals(tag)) {
            return new PopupCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_customer_service is invalid. Received: ", tag));
        }
        // Local id 144, popup_learn_process.
        case  LAYOUT_POPUPLEARNPROCESS: {
          if ("layout/popup_learn_process_0".equals(tag)) {
            return new PopupLearnProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_learn_process is invalid. Received: ", tag));
        }
        // Local id 145, popup_ocr_car_list.
        case  LAYOUT_POPUPOCRCARLIST: {
          if ("layout/popup_ocr_car_list_0".equals(tag)) {
            return new PopupOcrCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_ocr_car_list is invalid. Received: ", tag));
        }
        // Local id 146, the highest local id and the last case.
        case  LAYOUT_POPUPSCANSENSOR: {
          if ("layout/popup_scan_sensor_0".equals(tag)) {
            return new PopupScanSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ValueHelper.concatObject("The tag for popup_scan_sensor is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the local id is 0, that is, when the resource id was never put into
    // INTERNAL_LAYOUT_ID_LOOKUP; every positive id has a case above that returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. It returns null for a null or empty array
   * before any lookup; for a known layout id it still requires views[0] to carry a tag, and
   * because its switch lists no cases, a known id that passes the tag check also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both null and an empty array give null, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; 0 means the id is not one of these layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other views in the array are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, even though the switch below
        // would return null.
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case here, so control always leaves the switch without a result.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown ids and, given the empty switch, for known ids whose first view has a
    // tag.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id through InnerLayoutIdLookup. Round trip:
   * "layout/activity_cart_0" gives R.layout.activity_cart, which INTERNAL_LAYOUT_ID_LOOKUP turns
   * into 27, whose case in getDataBinder accepts that same tag. Null and unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before InnerLayoutIdLookup is touched.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so its 146 puts run
    // on the first non-null lookup rather than when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a found Integer is auto-unboxed to its int value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Only id 0 has an entry, so 0
   * gives "_all" and any other id gives the null that SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as found, null included, so callers must accept null for every id
    // other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of two other mappers for the runtime to consult alongside this one: the one
   * from the androidx baseAdapters library, then the one from the common module's package. Each
   * call builds new instances, and the list holds nothing beyond those two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Added first, so it comes first in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Added second; the list order is the order of these two adds.
    result.add(new com.belratro.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. Being a nested class with its own static
   * initializer, its table is filled only when convertBrIdToString first reads it, following
   * Java's rule that a class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 carries the name "_all"; no other id has a name in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource table that getLayoutId reads, the inverse of the tag checks in
   * getDataBinder. Each key must be exactly the literal its case compares with; otherwise a tag
   * would resolve to a layout whose case rejects that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 146, one slot per layout; keys are tag strings and values are R.layout ids,
     * not the local numbers 1 to 146.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Every key has the form layout/ plus the layout name plus _0, and each layout contributes
      // exactly one key, so no two tags lead to the same resource.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_purchase_0", R.layout.activity_add_purchase);
      sKeys.put("layout/activity_address_add_0", R.layout.activity_address_add);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_area_of_service_0", R.layout.activity_area_of_service);
      sKeys.put("layout/activity_audit_0", R.layout.activity_audit);
      sKeys.put("layout/activity_audit_details_0", R.layout.activity_audit_details);
      sKeys.put("layout/activity_audit_information_0", R.layout.activity_audit_information);
      sKeys.put("layout/activity_audit_record_0", R.layout.activity_audit_record);
      sKeys.put("layout/activity_back_web_view_0", R.layout.activity_back_web_view);
      sKeys.put("layout/activity_bind_service_0", R.layout.activity_bind_service);
      sKeys.put("layout/activity_bind_shop_0", R.layout.activity_bind_shop);
      sKeys.put("layout/activity_ble_connect_0", R.layout.activity_ble_connect);
      sKeys.put("layout/activity_car_add_0", R.layout.activity_car_add);
      sKeys.put("layout/activity_car_info_0", R.layout.activity_car_info);
      sKeys.put("layout/activity_car_list_0", R.layout.activity_car_list);
      // car_model1 to car_model9 each get their own key, so "layout/activity_car_model1_0"
      // resolves only to R.layout.activity_car_model1.
      sKeys.put("layout/activity_car_model1_0", R.layout.activity_car_model1);
      sKeys.put("layout/activity_car_model2_0", R.layout.activity_car_model2);
      sKeys.put("layout/activity_car_model3_0", R.layout.activity_car_model3);
      sKeys.put("layout/activity_car_model4_0", R.layout.activity_car_model4);
      sKeys.put("layout/activity_car_model5_0", R.layout.activity_car_model5);
      sKeys.put("layout/activity_car_model6_0", R.layout.activity_car_model6);
      sKeys.put("layout/activity_car_model7_0", R.layout.activity_car_model7);
      sKeys.put("layout/activity_car_model8_0", R.layout.activity_car_model8);
      sKeys.put("layout/activity_car_model9_0", R.layout.activity_car_model9);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_case_info_0", R.layout.activity_case_info);
      sKeys.put("layout/activity_case_list_0", R.layout.activity_case_list);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_tel_email_0", R.layout.activity_change_tel_email);
      sKeys.put("layout/activity_choose_address_0", R.layout.activity_choose_address);
      sKeys.put("layout/activity_choose_identity_0", R.layout.activity_choose_identity);
      sKeys.put("layout/activity_choose_location_0", R.layout.activity_choose_location);
      sKeys.put("layout/activity_close_user_0", R.layout.activity_close_user);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_coupon_choose_0", R.layout.activity_coupon_choose);
      sKeys.put("layout/activity_coupon_manage_0", R.layout.activity_coupon_manage);
      sKeys.put("layout/activity_courier_number_0", R.layout.activity_courier_number);
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_data_manager_0", R.layout.activity_data_manager);
      sKeys.put("layout/activity_exam_0", R.layout.activity_exam);
      sKeys.put("layout/activity_exam_error_0", R.layout.activity_exam_error);
      sKeys.put("layout/activity_exam_result_0", R.layout.activity_exam_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_record_0", R.layout.activity_feed_record);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_goods_details_0", R.layout.activity_goods_details);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_identity_car_owner_0", R.layout.activity_identity_car_owner);
      sKeys.put("layout/activity_identity_head_office_0", R.layout.activity_identity_head_office);
      sKeys.put("layout/activity_identity_maintain_store_0", R.layout.activity_identity_maintain_store);
      sKeys.put("layout/activity_identity_service_0", R.layout.activity_identity_service);
      sKeys.put("layout/activity_identity_staff_0", R.layout.activity_identity_staff);
      sKeys.put("layout/activity_identity_submit_success_0", R.layout.activity_identity_submit_success);
      sKeys.put("layout/activity_identity_technician_0", R.layout.activity_identity_technician);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_image_txt_0", R.layout.activity_image_txt);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mx_sensor_0", R.layout.activity_mx_sensor);
      sKeys.put("layout/activity_my_balance_0", R.layout.activity_my_balance);
      sKeys.put("layout/activity_my_car_0", R.layout.activity_my_car);
      sKeys.put("layout/activity_my_certificate_0", R.layout.activity_my_certificate);
      sKeys.put("layout/activity_order_create_0", R.layout.activity_order_create);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_logistics_0", R.layout.activity_order_logistics);
      sKeys.put("layout/activity_order_pay_0", R.layout.activity_order_pay);
      sKeys.put("layout/activity_program_limit_0", R.layout.activity_program_limit);
      // The program_record key sits here in name order; a HashMap ignores insertion order, so its
      // place has no effect on lookups.
      sKeys.put("layout/activity_program_record_0", R.layout.activity_program_record);
      sKeys.put("layout/activity_programming_0", R.layout.activity_programming);
      sKeys.put("layout/activity_programming_learn_0", R.layout.activity_programming_learn);
      sKeys.put("layout/activity_purchase_order_0", R.layout.activity_purchase_order);
      sKeys.put("layout/activity_purchase_record_0", R.layout.activity_purchase_record);
      sKeys.put("layout/activity_purchase_time_0", R.layout.activity_purchase_time);
      sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_report_form_0", R.layout.activity_report_form);
      sKeys.put("layout/activity_scan_ble_qr_codet_0", R.layout.activity_scan_ble_qr_codet);
      sKeys.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_sensor_info_0", R.layout.activity_sensor_info);
      // The bare sensor_learn tag and its nine numbered tags are ten distinct keys; none is a
      // prefix match of another, because HashMap compares whole strings.
      sKeys.put("layout/activity_sensor_learn_0", R.layout.activity_sensor_learn);
      sKeys.put("layout/activity_sensor_learn1_0", R.layout.activity_sensor_learn1);
      sKeys.put("layout/activity_sensor_learn2_0", R.layout.activity_sensor_learn2);
      sKeys.put("layout/activity_sensor_learn3_0", R.layout.activity_sensor_learn3);
      sKeys.put("layout/activity_sensor_learn4_0", R.layout.activity_sensor_learn4);
      sKeys.put("layout/activity_sensor_learn5_0", R.layout.activity_sensor_learn5);
      sKeys.put("layout/activity_sensor_learn6_0", R.layout.activity_sensor_learn6);
      sKeys.put("layout/activity_sensor_learn7_0", R.layout.activity_sensor_learn7);
      sKeys.put("layout/activity_sensor_learn8_0", R.layout.activity_sensor_learn8);
      sKeys.put("layout/activity_sensor_learn9_0", R.layout.activity_sensor_learn9);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_home_0", R.layout.activity_setting_home);
      sKeys.put("layout/activity_setting_tpms_0", R.layout.activity_setting_tpms);
      sKeys.put("layout/activity_shipment_order_0", R.layout.activity_shipment_order);
      sKeys.put("layout/activity_shop_details_0", R.layout.activity_shop_details);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_front_0", R.layout.activity_splash_front);
      // Same for switch_wheel: the bare tag and the nine numbered tags map to ten different
      // resources.
      sKeys.put("layout/activity_switch_wheel_0", R.layout.activity_switch_wheel);
      sKeys.put("layout/activity_switch_wheel1_0", R.layout.activity_switch_wheel1);
      sKeys.put("layout/activity_switch_wheel2_0", R.layout.activity_switch_wheel2);
      sKeys.put("layout/activity_switch_wheel3_0", R.layout.activity_switch_wheel3);
      sKeys.put("layout/activity_switch_wheel4_0", R.layout.activity_switch_wheel4);
      sKeys.put("layout/activity_switch_wheel5_0", R.layout.activity_switch_wheel5);
      sKeys.put("layout/activity_switch_wheel6_0", R.layout.activity_switch_wheel6);
      sKeys.put("layout/activity_switch_wheel7_0", R.layout.activity_switch_wheel7);
      sKeys.put("layout/activity_switch_wheel8_0", R.layout.activity_switch_wheel8);
      sKeys.put("layout/activity_switch_wheel9_0", R.layout.activity_switch_wheel9);
      sKeys.put("layout/activity_test_ble_0", R.layout.activity_test_ble);
      sKeys.put("layout/activity_tire_monitoring_0", R.layout.activity_tire_monitoring);
      sKeys.put("layout/activity_vci_manager_0", R.layout.activity_vci_manager);
      sKeys.put("layout/activity_vehicle_0", R.layout.activity_vehicle);
      sKeys.put("layout/activity_version_info_0", R.layout.activity_version_info);
      sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
      sKeys.put("layout/activity_video_sub_0", R.layout.activity_video_sub);
      sKeys.put("layout/activity_web_pdf_0", R.layout.activity_web_pdf);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // Fragment tags begin here; like the activity tags, each resolves to the resource whose case
      // in getDataBinder compares against the same literal.
      sKeys.put("layout/fragment_audit_list_0", R.layout.fragment_audit_list);
      sKeys.put("layout/fragment_car_chooese_0", R.layout.fragment_car_chooese);
      sKeys.put("layout/fragment_college_0", R.layout.fragment_college);
      sKeys.put("layout/fragment_common_feed_0", R.layout.fragment_common_feed);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_exam_0", R.layout.fragment_exam);
      sKeys.put("layout/fragment_factory_find_0", R.layout.fragment_factory_find);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_feed_0", R.layout.fragment_my_feed);
      sKeys.put("layout/fragment_oe_find_0", R.layout.fragment_oe_find);
      sKeys.put("layout/fragment_pro_limit_list_0", R.layout.fragment_pro_limit_list);
      // fragment_programming and activity_programming have different keys and different resources,
      // so getLayoutId never mixes them.
      sKeys.put("layout/fragment_programming_0", R.layout.fragment_programming);
      sKeys.put("layout/fragment_purchase_order_list_0", R.layout.fragment_purchase_order_list);
      sKeys.put("layout/fragment_shipmeent_order_list_0", R.layout.fragment_shipmeent_order_list);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_stimulate_0", R.layout.fragment_stimulate);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_vin_search_0", R.layout.fragment_vin_search);
      // Popup tags begin here, the last group of the 146 entries.
      sKeys.put("layout/popup_audit_0", R.layout.popup_audit);
      sKeys.put("layout/popup_choose_region_0", R.layout.popup_choose_region);
      sKeys.put("layout/popup_choose_super_region_0", R.layout.popup_choose_super_region);
      sKeys.put("layout/popup_customer_service_0", R.layout.popup_customer_service);
      sKeys.put("layout/popup_learn_process_0", R.layout.popup_learn_process);
      sKeys.put("layout/popup_ocr_car_list_0", R.layout.popup_ocr_car_list);
      // Last entry; when this initializer completes, the map holds one key per layout and
      // getLayoutId can resolve every tag that getDataBinder accepts.
      sKeys.put("layout/popup_scan_sensor_0", R.layout.popup_scan_sensor);
    }
  }
}
