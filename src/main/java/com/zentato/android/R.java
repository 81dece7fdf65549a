package com.zentato.android;

public final class R {
  private R() {}

  public static final class array {
    public static int com_braze_internal_sdk_metadata=0x7f030001;

    private array() {}
  }

  public static final class bool {
    public static int com_braze_automatic_geofence_requests_enabled=0x7f050002;

    public static int com_braze_enable_location_collection=0x7f050003;

    public static int com_braze_firebase_cloud_messaging_registration_enabled=0x7f050004;

    public static int com_braze_geofences_enabled=0x7f050005;

    public static int com_braze_handle_push_deep_links_automatically=0x7f050006;

    public static int com_braze_push_notification_html_rendering_enabled=0x7f050007;

    public static int com_braze_sdk_authentication_enabled=0x7f050008;

    private bool() {}
  }

  public static final class color {
    public static int colorPrimary=0x7f060037;

    public static int com_braze_default_notification_accent_color=0x7f06004a;

    public static int iconBackground=0x7f06009e;

    public static int splashscreen_background=0x7f0603e8;

    private color() {}
  }

  public static final class drawable {
    public static int assets_images_anogenital_female_finguinalfolds=0x7f08008f;

    public static int assets_images_anogenital_female_flabiamajora=0x7f080090;

    public static int assets_images_anogenital_female_flabiaminora=0x7f080091;

    public static int assets_images_anogenital_female_fperianalanus=0x7f080092;

    public static int assets_images_anogenital_female_fperineum=0x7f080093;

    public static int assets_images_anogenital_female_fsuprapubicmonspubis=0x7f080094;

    public static int assets_images_anogenital_female_fvaginalopening=0x7f080095;

    public static int assets_images_anogenital_male_mcorona=0x7f080096;

    public static int assets_images_anogenital_male_mforeskin=0x7f080097;

    public static int assets_images_anogenital_male_mglansofpenis=0x7f080098;

    public static int assets_images_anogenital_male_minguinalfolds=0x7f080099;

    public static int assets_images_anogenital_male_mperianalanus=0x7f08009a;

    public static int assets_images_anogenital_male_mperineum=0x7f08009b;

    public static int assets_images_anogenital_male_mscrotum=0x7f08009c;

    public static int assets_images_anogenital_male_mshaftofpenis=0x7f08009d;

    public static int assets_images_anogenital_male_msuprapubicmonspubis=0x7f08009e;

    public static int assets_images_anogenital_male_murethralmeatus=0x7f08009f;

    public static int assets_images_dephotolifecycle=0x7f0800a0;

    public static int assets_images_eyedistributions_bilateral=0x7f0800a1;

    public static int assets_images_eyedistributions_unilateral=0x7f0800a2;

    public static int assets_images_guidedworkups_clinicalquestion=0x7f0800a3;

    public static int assets_images_guidedworkups_enterfindings=0x7f0800a4;

    public static int assets_images_guidedworkups_eye300x225=0x7f0800a5;

    public static int assets_images_guidedworkups_generalskin=0x7f0800a6;

    public static int assets_images_guidedworkups_hairandscalp300x225=0x7f0800a7;

    public static int assets_images_guidedworkups_nailanddistaldigits300x225=0x7f0800a8;

    public static int assets_images_guidedworkups_oralmucosa300x225=0x7f0800a9;

    public static int assets_images_guidedworkups_skinphotoanalysis=0x7f0800aa;

    public static int assets_images_lesionselection_eye_lesion_22443=0x7f0800ab;

    public static int assets_images_lesionselection_eye_lesion_22444=0x7f0800ac;

    public static int assets_images_lesionselection_eye_lesion_23679=0x7f0800ad;

    public static int assets_images_lesionselection_eye_lesion_23680=0x7f0800ae;

    public static int assets_images_lesionselection_eye_lesion_23796=0x7f0800af;

    public static int assets_images_lesionselection_eye_lesion_24277=0x7f0800b0;

    public static int assets_images_lesionselection_eye_lesion_24279=0x7f0800b1;

    public static int assets_images_lesionselection_eye_lesion_24280=0x7f0800b2;

    public static int assets_images_lesionselection_eye_lesion_24283=0x7f0800b3;

    public static int assets_images_lesionselection_eye_lesion_24284=0x7f0800b4;

    public static int assets_images_lesionselection_eye_lesion_24285=0x7f0800b5;

    public static int assets_images_lesionselection_eye_lesion_24286=0x7f0800b6;

    public static int assets_images_lesionselection_eye_lesion_24287=0x7f0800b7;

    public static int assets_images_lesionselection_eye_lesion_24288=0x7f0800b8;

    public static int assets_images_lesionselection_eye_lesion_24289=0x7f0800b9;

    public static int assets_images_lesionselection_eye_lesion_24290=0x7f0800ba;

    public static int assets_images_lesionselection_eye_lesion_24292=0x7f0800bb;

    public static int assets_images_lesionselection_eye_lesion_24294=0x7f0800bc;

    public static int assets_images_lesionselection_eye_lesion_24296=0x7f0800bd;

    public static int assets_images_lesionselection_eye_lesion_24299=0x7f0800be;

    public static int assets_images_lesionselection_eye_lesion_24300=0x7f0800bf;

    public static int assets_images_lesionselection_eye_lesion_24301=0x7f0800c0;

    public static int assets_images_lesionselection_eye_lesion_24302=0x7f0800c1;

    public static int assets_images_lesionselection_eye_lesion_24303=0x7f0800c2;

    public static int assets_images_lesionselection_eye_lesion_24304=0x7f0800c3;

    public static int assets_images_lesionselection_eye_lesion_24305=0x7f0800c4;

    public static int assets_images_lesionselection_eye_lesion_24307=0x7f0800c5;

    public static int assets_images_lesionselection_eye_lesion_24310=0x7f0800c6;

    public static int assets_images_lesionselection_eye_lesion_24312=0x7f0800c7;

    public static int assets_images_lesionselection_eye_lesion_24313=0x7f0800c8;

    public static int assets_images_lesionselection_eye_lesion_24314=0x7f0800c9;

    public static int assets_images_lesionselection_eye_lesion_24317=0x7f0800ca;

    public static int assets_images_lesionselection_eye_lesion_24318=0x7f0800cb;

    public static int assets_images_lesionselection_eye_lesion_24319=0x7f0800cc;

    public static int assets_images_lesionselection_eye_lesion_24320=0x7f0800cd;

    public static int assets_images_lesionselection_eye_lesion_24321=0x7f0800ce;

    public static int assets_images_lesionselection_eye_lesion_24322=0x7f0800cf;

    public static int assets_images_lesionselection_eye_lesion_24330=0x7f0800d0;

    public static int assets_images_lesionselection_eye_lesion_24332=0x7f0800d1;

    public static int assets_images_lesionselection_eye_lesion_24335=0x7f0800d2;

    public static int assets_images_lesionselection_eye_lesion_24336=0x7f0800d3;

    public static int assets_images_lesionselection_eye_lesion_24341=0x7f0800d4;

    public static int assets_images_lesionselection_eye_lesion_24342=0x7f0800d5;

    public static int assets_images_lesionselection_eye_lesion_24507=0x7f0800d6;

    public static int assets_images_lesionselection_eye_lesion_24523=0x7f0800d7;

    public static int assets_images_lesionselection_eye_lesion_24524=0x7f0800d8;

    public static int assets_images_lesionselection_eye_lesion_24526=0x7f0800d9;

    public static int assets_images_lesionselection_eye_lesion_24527=0x7f0800da;

    public static int assets_images_lesionselection_eye_lesion_24528=0x7f0800db;

    public static int assets_images_lesionselection_eye_lesion_24529=0x7f0800dc;

    public static int assets_images_lesionselection_eye_lesion_24595=0x7f0800dd;

    public static int assets_images_lesionselection_eye_lesion_3001=0x7f0800de;

    public static int assets_images_lesionselection_eye_lesion_3025=0x7f0800df;

    public static int assets_images_lesionselection_eye_lesion_3069=0x7f0800e0;

    public static int assets_images_lesionselection_eye_lesion_3075=0x7f0800e1;

    public static int assets_images_lesionselection_eye_lesion_3127=0x7f0800e2;

    public static int assets_images_lesionselection_eye_lesion_3129=0x7f0800e3;

    public static int assets_images_lesionselection_eye_lesion_3262=0x7f0800e4;

    public static int assets_images_lesionselection_lesion_0=0x7f0800e5;

    public static int assets_images_lesionselection_lesion_0dark=0x7f0800e6;

    public static int assets_images_lesionselection_lesion_20223=0x7f0800e7;

    public static int assets_images_lesionselection_lesion_20255=0x7f0800e8;

    public static int assets_images_lesionselection_lesion_20290=0x7f0800e9;

    public static int assets_images_lesionselection_lesion_22440=0x7f0800ea;

    public static int assets_images_lesionselection_lesion_22440dark=0x7f0800eb;

    public static int assets_images_lesionselection_lesion_23846=0x7f0800ec;

    public static int assets_images_lesionselection_lesion_23847=0x7f0800ed;

    public static int assets_images_lesionselection_lesion_23848=0x7f0800ee;

    public static int assets_images_lesionselection_lesion_23849=0x7f0800ef;

    public static int assets_images_lesionselection_lesion_23850=0x7f0800f0;

    public static int assets_images_lesionselection_lesion_23851=0x7f0800f1;

    public static int assets_images_lesionselection_lesion_23852=0x7f0800f2;

    public static int assets_images_lesionselection_lesion_23853=0x7f0800f3;

    public static int assets_images_lesionselection_lesion_23854=0x7f0800f4;

    public static int assets_images_lesionselection_lesion_24517=0x7f0800f5;

    public static int assets_images_lesionselection_lesion_24517dark=0x7f0800f6;

    public static int assets_images_lesionselection_lesion_24517darkpressed=0x7f0800f7;

    public static int assets_images_lesionselection_lesion_24517pressed=0x7f0800f8;

    public static int assets_images_lesionselection_lesion_26335=0x7f0800f9;

    public static int assets_images_lesionselection_lesion_26335dark=0x7f0800fa;

    public static int assets_images_lesionselection_lesion_3001=0x7f0800fb;

    public static int assets_images_lesionselection_lesion_3001dark=0x7f0800fc;

    public static int assets_images_lesionselection_lesion_3002=0x7f0800fd;

    public static int assets_images_lesionselection_lesion_3002dark=0x7f0800fe;

    public static int assets_images_lesionselection_lesion_3006=0x7f0800ff;

    public static int assets_images_lesionselection_lesion_3007=0x7f080100;

    public static int assets_images_lesionselection_lesion_3008=0x7f080101;

    public static int assets_images_lesionselection_lesion_3008dark=0x7f080102;

    public static int assets_images_lesionselection_lesion_3011=0x7f080103;

    public static int assets_images_lesionselection_lesion_3011dark=0x7f080104;

    public static int assets_images_lesionselection_lesion_3013=0x7f080105;

    public static int assets_images_lesionselection_lesion_3013dark=0x7f080106;

    public static int assets_images_lesionselection_lesion_3014=0x7f080107;

    public static int assets_images_lesionselection_lesion_3015=0x7f080108;

    public static int assets_images_lesionselection_lesion_3015dark=0x7f080109;

    public static int assets_images_lesionselection_lesion_3016=0x7f08010a;

    public static int assets_images_lesionselection_lesion_3016dark=0x7f08010b;

    public static int assets_images_lesionselection_lesion_3017=0x7f08010c;

    public static int assets_images_lesionselection_lesion_3017dark=0x7f08010d;

    public static int assets_images_lesionselection_lesion_3018=0x7f08010e;

    public static int assets_images_lesionselection_lesion_3018arrow=0x7f08010f;

    public static int assets_images_lesionselection_lesion_3018dark=0x7f080110;

    public static int assets_images_lesionselection_lesion_3018darkarrow=0x7f080111;

    public static int assets_images_lesionselection_lesion_3019=0x7f080112;

    public static int assets_images_lesionselection_lesion_3019dark=0x7f080113;

    public static int assets_images_lesionselection_lesion_3020=0x7f080114;

    public static int assets_images_lesionselection_lesion_3020dark=0x7f080115;

    public static int assets_images_lesionselection_lesion_3025=0x7f080116;

    public static int assets_images_lesionselection_lesion_3025dark=0x7f080117;

    public static int assets_images_lesionselection_lesion_3026=0x7f080118;

    public static int assets_images_lesionselection_lesion_3026dark=0x7f080119;

    public static int assets_images_lesionselection_lesion_3026darkpressed=0x7f08011a;

    public static int assets_images_lesionselection_lesion_3026pressed=0x7f08011b;

    public static int assets_images_lesionselection_lesion_3027=0x7f08011c;

    public static int assets_images_lesionselection_lesion_3027dark=0x7f08011d;

    public static int assets_images_lesionselection_lesion_3040=0x7f08011e;

    public static int assets_images_lesionselection_lesion_3040dark=0x7f08011f;

    public static int assets_images_lesionselection_lesion_3040darkpressed=0x7f080120;

    public static int assets_images_lesionselection_lesion_3040pressed=0x7f080121;

    public static int assets_images_lesionselection_lesion_3043=0x7f080122;

    public static int assets_images_lesionselection_lesion_3043dark=0x7f080123;

    public static int assets_images_lesionselection_lesion_3043darkpressed=0x7f080124;

    public static int assets_images_lesionselection_lesion_3043pressed=0x7f080125;

    public static int assets_images_lesionselection_lesion_3044=0x7f080126;

    public static int assets_images_lesionselection_lesion_3044dark=0x7f080127;

    public static int assets_images_lesionselection_lesion_3044darkpressed=0x7f080128;

    public static int assets_images_lesionselection_lesion_3044pressed=0x7f080129;

    public static int assets_images_lesionselection_lesion_3050=0x7f08012a;

    public static int assets_images_lesionselection_lesion_3051=0x7f08012b;

    public static int assets_images_lesionselection_lesion_3052=0x7f08012c;

    public static int assets_images_lesionselection_lesion_3052dark=0x7f08012d;

    public static int assets_images_lesionselection_lesion_3052darkpressed=0x7f08012e;

    public static int assets_images_lesionselection_lesion_3052pressed=0x7f08012f;

    public static int assets_images_lesionselection_lesion_3055=0x7f080130;

    public static int assets_images_lesionselection_lesion_3055dark=0x7f080131;

    public static int assets_images_lesionselection_lesion_3055darkpressed=0x7f080132;

    public static int assets_images_lesionselection_lesion_3055pressed=0x7f080133;

    public static int assets_images_lesionselection_lesion_3058=0x7f080134;

    public static int assets_images_lesionselection_lesion_3058dark=0x7f080135;

    public static int assets_images_lesionselection_lesion_3058darkpressed=0x7f080136;

    public static int assets_images_lesionselection_lesion_3058pressed=0x7f080137;

    public static int assets_images_lesionselection_lesion_3059=0x7f080138;

    public static int assets_images_lesionselection_lesion_3060=0x7f080139;

    public static int assets_images_lesionselection_lesion_3060dark=0x7f08013a;

    public static int assets_images_lesionselection_lesion_3060darkpressed=0x7f08013b;

    public static int assets_images_lesionselection_lesion_3060pressed=0x7f08013c;

    public static int assets_images_lesionselection_lesion_3064=0x7f08013d;

    public static int assets_images_lesionselection_lesion_3065=0x7f08013e;

    public static int assets_images_lesionselection_lesion_3069=0x7f08013f;

    public static int assets_images_lesionselection_lesion_3069dark=0x7f080140;

    public static int assets_images_lesionselection_lesion_3069darkpressed=0x7f080141;

    public static int assets_images_lesionselection_lesion_3069pressed=0x7f080142;

    public static int assets_images_lesionselection_lesion_3071=0x7f080143;

    public static int assets_images_lesionselection_lesion_3071dark=0x7f080144;

    public static int assets_images_lesionselection_lesion_3072=0x7f080145;

    public static int assets_images_lesionselection_lesion_3072dark=0x7f080146;

    public static int assets_images_lesionselection_lesion_3072darkpressed=0x7f080147;

    public static int assets_images_lesionselection_lesion_3072pressed=0x7f080148;

    public static int assets_images_lesionselection_lesion_3073=0x7f080149;

    public static int assets_images_lesionselection_lesion_3073dark=0x7f08014a;

    public static int assets_images_lesionselection_lesion_3073darkpressed=0x7f08014b;

    public static int assets_images_lesionselection_lesion_3073pressed=0x7f08014c;

    public static int assets_images_lesionselection_lesion_3074=0x7f08014d;

    public static int assets_images_lesionselection_lesion_3074dark=0x7f08014e;

    public static int assets_images_lesionselection_lesion_3074darkpressed=0x7f08014f;

    public static int assets_images_lesionselection_lesion_3074pressed=0x7f080150;

    public static int assets_images_lesionselection_lesion_3075=0x7f080151;

    public static int assets_images_lesionselection_lesion_3075dark=0x7f080152;

    public static int assets_images_lesionselection_lesion_3077=0x7f080153;

    public static int assets_images_lesionselection_lesion_3077dark=0x7f080154;

    public static int assets_images_lesionselection_lesion_3077darkpressed=0x7f080155;

    public static int assets_images_lesionselection_lesion_3077pressed=0x7f080156;

    public static int assets_images_lesionselection_lesion_3078=0x7f080157;

    public static int assets_images_lesionselection_lesion_3078dark=0x7f080158;

    public static int assets_images_lesionselection_lesion_3080=0x7f080159;

    public static int assets_images_lesionselection_lesion_3080dark=0x7f08015a;

    public static int assets_images_lesionselection_lesion_3080darkpressed=0x7f08015b;

    public static int assets_images_lesionselection_lesion_3080pressed=0x7f08015c;

    public static int assets_images_lesionselection_lesion_3083=0x7f08015d;

    public static int assets_images_lesionselection_lesion_3083dark=0x7f08015e;

    public static int assets_images_lesionselection_lesion_3088=0x7f08015f;

    public static int assets_images_lesionselection_lesion_3089=0x7f080160;

    public static int assets_images_lesionselection_lesion_3089dark=0x7f080161;

    public static int assets_images_lesionselection_lesion_3096=0x7f080162;

    public static int assets_images_lesionselection_lesion_3096dark=0x7f080163;

    public static int assets_images_lesionselection_lesion_3097=0x7f080164;

    public static int assets_images_lesionselection_lesion_3097dark=0x7f080165;

    public static int assets_images_lesionselection_lesion_3098=0x7f080166;

    public static int assets_images_lesionselection_lesion_3102=0x7f080167;

    public static int assets_images_lesionselection_lesion_3102dark=0x7f080168;

    public static int assets_images_lesionselection_lesion_3103=0x7f080169;

    public static int assets_images_lesionselection_lesion_3103dark=0x7f08016a;

    public static int assets_images_lesionselection_lesion_3104=0x7f08016b;

    public static int assets_images_lesionselection_lesion_3107=0x7f08016c;

    public static int assets_images_lesionselection_lesion_3107dark=0x7f08016d;

    public static int assets_images_lesionselection_lesion_3111=0x7f08016e;

    public static int assets_images_lesionselection_lesion_3115=0x7f08016f;

    public static int assets_images_lesionselection_lesion_3116=0x7f080170;

    public static int assets_images_lesionselection_lesion_3117=0x7f080171;

    public static int assets_images_lesionselection_lesion_3117dark=0x7f080172;

    public static int assets_images_lesionselection_lesion_3118=0x7f080173;

    public static int assets_images_lesionselection_lesion_3118dark=0x7f080174;

    public static int assets_images_lesionselection_lesion_3119=0x7f080175;

    public static int assets_images_lesionselection_lesion_3121=0x7f080176;

    public static int assets_images_lesionselection_lesion_3123=0x7f080177;

    public static int assets_images_lesionselection_lesion_3124=0x7f080178;

    public static int assets_images_lesionselection_lesion_3125=0x7f080179;

    public static int assets_images_lesionselection_lesion_3125dark=0x7f08017a;

    public static int assets_images_lesionselection_lesion_3126=0x7f08017b;

    public static int assets_images_lesionselection_lesion_3127=0x7f08017c;

    public static int assets_images_lesionselection_lesion_3127dark=0x7f08017d;

    public static int assets_images_lesionselection_lesion_3127darkpressed=0x7f08017e;

    public static int assets_images_lesionselection_lesion_3127pressed=0x7f08017f;

    public static int assets_images_lesionselection_lesion_3128=0x7f080180;

    public static int assets_images_lesionselection_lesion_3128dark=0x7f080181;

    public static int assets_images_lesionselection_lesion_3128darkpressed=0x7f080182;

    public static int assets_images_lesionselection_lesion_3128pressed=0x7f080183;

    public static int assets_images_lesionselection_lesion_3129=0x7f080184;

    public static int assets_images_lesionselection_lesion_3129dark=0x7f080185;

    public static int assets_images_lesionselection_lesion_3133=0x7f080186;

    public static int assets_images_lesionselection_lesion_3133dark=0x7f080187;

    public static int assets_images_lesionselection_lesion_3134=0x7f080188;

    public static int assets_images_lesionselection_lesion_3135=0x7f080189;

    public static int assets_images_lesionselection_lesion_3135dark=0x7f08018a;

    public static int assets_images_lesionselection_lesion_3139=0x7f08018b;

    public static int assets_images_lesionselection_lesion_3152=0x7f08018c;

    public static int assets_images_lesionselection_lesion_3165=0x7f08018d;

    public static int assets_images_lesionselection_lesion_3169=0x7f08018e;

    public static int assets_images_lesionselection_lesion_3175=0x7f08018f;

    public static int assets_images_lesionselection_lesion_3179=0x7f080190;

    public static int assets_images_lesionselection_lesion_3185=0x7f080191;

    public static int assets_images_lesionselection_lesion_3188=0x7f080192;

    public static int assets_images_lesionselection_lesion_3193=0x7f080193;

    public static int assets_images_lesionselection_lesion_3254=0x7f080194;

    public static int assets_images_lesionselection_lesion_3254dark=0x7f080195;

    public static int assets_images_lesionselection_lesion_3262=0x7f080196;

    public static int assets_images_lesionselection_lesion_3262dark=0x7f080197;

    public static int assets_images_lesionselection_lesion_3262darkpressed=0x7f080198;

    public static int assets_images_lesionselection_lesion_3262pressed=0x7f080199;

    public static int assets_images_lesionselection_lesion_3265=0x7f08019a;

    public static int assets_images_lesionselection_lesion_3266=0x7f08019b;

    public static int assets_images_lesionselection_lesion_3266dark=0x7f08019c;

    public static int assets_images_lesionselection_lesion_3267=0x7f08019d;

    public static int assets_images_lesionselection_lesion_3267dark=0x7f08019e;

    public static int assets_images_lesionselection_lesion_3268=0x7f08019f;

    public static int assets_images_lesionselection_lesion_3268dark=0x7f0801a0;

    public static int assets_images_lesionselection_lesion_3269=0x7f0801a1;

    public static int assets_images_lesionselection_lesion_3269dark=0x7f0801a2;

    public static int assets_images_lesionselection_lesion_3269darkpressed=0x7f0801a3;

    public static int assets_images_lesionselection_lesion_3269pressed=0x7f0801a4;

    public static int assets_images_lesionselection_lesion_3270=0x7f0801a5;

    public static int assets_images_lesionselection_lesion_3270dark=0x7f0801a6;

    public static int assets_images_lesionselection_lesion_3270darkpressed=0x7f0801a7;

    public static int assets_images_lesionselection_lesion_3270pressed=0x7f0801a8;

    public static int assets_images_lesionselection_lesion_3304=0x7f0801a9;

    public static int assets_images_lesionselection_lesion_3304dark=0x7f0801aa;

    public static int assets_images_lesionselection_lesion_3306=0x7f0801ab;

    public static int assets_images_lesionselection_lesion_3309=0x7f0801ac;

    public static int assets_images_lesionselection_lesion_3310=0x7f0801ad;

    public static int assets_images_lesionselection_lesion_3310dark=0x7f0801ae;

    public static int assets_images_lesionselection_lesion_3311=0x7f0801af;

    public static int assets_images_lesionselection_lesion_3317=0x7f0801b0;

    public static int assets_images_lesionselection_lesion_3317dark=0x7f0801b1;

    public static int assets_images_lesionselection_lesion_3318=0x7f0801b2;

    public static int assets_images_lesionselection_lesion_3318dark=0x7f0801b3;

    public static int assets_images_lesionselection_lesion_3334=0x7f0801b4;

    public static int assets_images_lesionselection_lesion_3334dark=0x7f0801b5;

    public static int assets_images_lesionselection_lesion_3334darkpressed=0x7f0801b6;

    public static int assets_images_lesionselection_lesion_3334pressed=0x7f0801b7;

    public static int assets_images_lesionselection_lesion_56607=0x7f0801b8;

    public static int assets_images_lesionselection_lesion_56607dark=0x7f0801b9;

    public static int assets_images_mouthlocations_buccalmucosa=0x7f0801ba;

    public static int assets_images_mouthlocations_commissureoflips=0x7f0801bb;

    public static int assets_images_mouthlocations_dorsaltongue=0x7f0801bc;

    public static int assets_images_mouthlocations_gingivalalveolarmucosa=0x7f0801bd;

    public static int assets_images_mouthlocations_hardpalate=0x7f0801be;

    public static int assets_images_mouthlocations_lips=0x7f0801bf;

    public static int assets_images_mouthlocations_mucosallip=0x7f0801c0;

    public static int assets_images_mouthlocations_softpalate=0x7f0801c1;

    public static int assets_images_mouthlocations_ventraltongue=0x7f0801c2;

    public static int assets_images_naildistributions_allfingernails=0x7f0801c3;

    public static int assets_images_naildistributions_alltoenails=0x7f0801c4;

    public static int assets_images_naildistributions_alltoesandonehand=0x7f0801c5;

    public static int assets_images_naildistributions_alltwentynails=0x7f0801c6;

    public static int assets_images_naildistributions_scatterednails=0x7f0801c7;

    public static int assets_images_naildistributions_solitarynailordigit=0x7f0801c8;

    public static int assets_images_photoplaceholder=0x7f0801c9;

    public static int assets_images_scalplocations_allscalp=0x7f0801ca;

    public static int assets_images_scalplocations_frontalscalp=0x7f0801cb;

    public static int assets_images_scalplocations_occipitalscalp=0x7f0801cc;

    public static int assets_images_scalplocations_parietalscalp=0x7f0801cd;

    public static int assets_images_scalplocations_postauricularscalp=0x7f0801ce;

    public static int assets_images_scalplocations_temporalscalp=0x7f0801cf;

    public static int assets_images_scalplocations_vertexscalp=0x7f0801d0;

    public static int assets_images_visualdxlogodark=0x7f0801d1;

    public static int assets_images_visualdxlogowhite=0x7f0801d2;

    public static int com_braze_push_small_notification_icon=0x7f0801f3;

    public static int ic_launcher_background=0x7f080220;

    public static int node_modules_exporouter_assets_arrow_down=0x7f08026b;

    public static int node_modules_exporouter_assets_arrow_right=0x7f08026c;

    public static int node_modules_exporouter_assets_checkmark=0x7f08026d;

    public static int node_modules_exporouter_assets_error=0x7f08026e;

    public static int node_modules_exporouter_assets_file=0x7f08026f;

    public static int node_modules_exporouter_assets_forward=0x7f080270;

    public static int node_modules_exporouter_assets_pkg=0x7f080271;

    public static int node_modules_exporouter_assets_reactnavigation_elements_backicon=0x7f080272;

    public static int node_modules_exporouter_assets_reactnavigation_elements_backiconmask=0x7f080273;

    public static int node_modules_exporouter_assets_reactnavigation_elements_clearicon=0x7f080274;

    public static int node_modules_exporouter_assets_reactnavigation_elements_closeicon=0x7f080275;

    public static int node_modules_exporouter_assets_reactnavigation_elements_searchicon=0x7f080276;

    public static int node_modules_exporouter_assets_sitemap=0x7f080277;

    public static int node_modules_exporouter_assets_unmatched=0x7f080278;

    public static int rn_edit_text_material=0x7f08028a;

    public static int splashscreen_logo=0x7f08028c;

    private drawable() {}
  }

  public static final class integer {
    public static int com_braze_logger_initial_log_level=0x7f0a0006;

    public static int com_braze_session_timeout=0x7f0a0007;

    public static int com_braze_trigger_action_minimum_time_interval_seconds=0x7f0a0008;

    public static int react_native_dev_server_port=0x7f0a004c;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_foreground=0x7f0f0001;

    private mipmap() {}
  }

  public static final class raw {
    public static int keep=0x7f110003;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign=0x7f110004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo=0x7f110005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons=0x7f110006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather=0x7f110007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome=0x7f110008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands=0x7f110009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular=0x7f11000a;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid=0x7f11000b;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands=0x7f11000c;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular=0x7f11000d;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid=0x7f11000e;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto=0x7f11000f;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation=0x7f110010;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons=0x7f110011;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons=0x7f110012;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons=0x7f110013;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons=0x7f110014;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons=0x7f110015;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial=0x7f110016;

    public static int node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular=0x7f110017;

    private raw() {}
  }

  public static final class string {
    public static int app_name=0x7f120021;

    public static int com_braze_api_key=0x7f1200d7;

    public static int com_braze_custom_endpoint=0x7f1200d8;

    public static int com_braze_firebase_cloud_messaging_sender_id=0x7f1200dc;

    public static int expo_runtime_version=0x7f120102;

    public static int expo_splash_screen_resize_mode=0x7f120103;

    public static int expo_system_ui_user_interface_style=0x7f120104;

    public static int react_native_dev_server_ip=0x7f1201e8;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f13000d;

    public static int Theme_App_SplashScreen=0x7f13031f;

    private style() {}
  }

  public static final class xml {
    public static int locales_config=0x7f150007;

    private xml() {}
  }
}
