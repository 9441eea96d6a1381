package androidx.core;

public final class R {
	private R() {}

	public static final class attr {
		public static final int alpha = 2130903079;

		public static final int font=2130903155;

		public static final int fontProviderAuthority=2130903157;

		public static final int fontProviderCerts=2130903158;

		public static final int fontProviderFetchStrategy=2130903159;

		public static final int fontProviderFetchTimeout=2130903160;

		public static final int fontProviderPackage=2130903161;

		public static final int fontProviderQuery=2130903162;

		public static final int fontStyle=2130903163;

		public static final int fontVariationSettings=2130903164;

		public static final int fontWeight=2130903165;

		public static final int ttcIndex=2130903299;

		private attr() {}
	}
	public static final class color {
		public static final int notification_action_color_filter=2131034172;

		public static final int notification_icon_bg_color=2131034173;

		public static final int ripple_material_light=2131034184;

		public static final int secondary_text_default_material_light=2131034186;

		private color() {}
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material=2131099723;

		public static final int compat_button_inset_vertical_material=2131099724;

		public static final int compat_button_padding_horizontal_material=2131099725;

		public static final int compat_button_padding_vertical_material=2131099726;

		public static final int compat_control_corner_material=2131099727;

		public static final int compat_notification_large_icon_max_height=2131099728;

		public static final int compat_notification_large_icon_max_width=2131099729;

		public static final int notification_action_icon_size=2131099739;

		public static final int notification_action_text_size=2131099740;

		public static final int notification_big_circle_margin=2131099741;

		public static final int notification_content_margin_start=2131099742;

		public static final int notification_large_icon_height=2131099743;

		public static final int notification_large_icon_width=2131099744;

		public static final int notification_main_column_padding_top=2131099745;

		public static final int notification_media_narrow_margin=2131099746;

		public static final int notification_right_icon_size=2131099747;

		public static final int notification_right_side_padding_top=2131099748;

		public static final int notification_small_icon_background_padding=2131099749;

		public static final int notification_small_icon_size_as_large=2131099750;

		public static final int notification_subtext_size=2131099751;

		public static final int notification_top_pad=2131099752;

		public static final int notification_top_pad_large_text=2131099753;

		private dimen() {}
	}
	public static final class drawable {
		public static final int notification_action_background=2131165303;

		public static final int notification_bg=2131165304;

		public static final int notification_bg_low=2131165305;

		public static final int notification_bg_low_normal=2131165306;

		public static final int notification_bg_low_pressed=2131165307;

		public static final int notification_bg_normal=2131165308;

		public static final int notification_bg_normal_pressed=2131165309;

		public static final int notification_icon_background=2131165310;

		public static final int notification_template_icon_bg=2131165311;

		public static final int notification_template_icon_low_bg=2131165312;

		public static final int notification_tile_bg=2131165313;

		public static final int notify_panel_notification_icon_bg=2131165314;

		private drawable() {}
	}
	public static final class id {
		public static final int action_container=2131296273;

		public static final int action_divider=2131296275;

		public static final int action_image=2131296276;

		public static final int action_text=2131296282;

		public static final int actions=2131296283;

		public static final int async=2131296291;

		public static final int blocking=2131296301;

		public static final int chronometer=2131296312;

		public static final int forever=2131296338;

		public static final int icon=2131296348;

		public static final int icon_group=2131296349;

		public static final int info=2131296352;

		public static final int italic=2131296353;

		public static final int line1=2131296357;

		public static final int line3=2131296358;

		public static final int normal=2131296373;

		public static final int notification_background=2131296374;

		public static final int notification_main_column=2131296375;

		public static final int notification_main_column_container=2131296376;

		public static final int right_icon=2131296384;

		public static final int right_side=2131296385;

		public static final int tag_transition_group=2131296426;

		public static final int tag_unhandled_key_event_manager=2131296427;

		public static final int tag_unhandled_key_listeners=2131296428;

		public static final int text=2131296429;

		public static final int text2=2131296430;

		public static final int time=2131296433;

		public static final int title=2131296434;

		private id() {}
	}
	public static final class integer {
		public static final int status_bar_notification_info_maxnum=2131361796;

		private integer() {}
	}
	public static final class layout {
		public static final int notification_action=2131427363;

		public static final int notification_action_tombstone=2131427364;

		public static final int notification_template_custom_big=2131427371;

		public static final int notification_template_icon_group=2131427372;

		public static final int notification_template_part_chronometer=2131427376;

		public static final int notification_template_part_time=2131427377;

		private layout() {}
	}
	public static final class string {
		public static final int status_bar_notification_info_overflow=2131624024;

		private string() {}
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification=2131689714;

		public static final int TextAppearance_Compat_Notification_Info=2131689715;

		public static final int TextAppearance_Compat_Notification_Line2=2131689717;

		public static final int TextAppearance_Compat_Notification_Time=2131689720;

		public static final int TextAppearance_Compat_Notification_Title=2131689722;

		public static final int Widget_Compat_NotificationActionContainer=2131689831;

		public static final int Widget_Compat_NotificationActionText=2131689832;

		private style() {}
	}
	public static final class styleable {
		public static final int[] ColorStateListItem = {
			16843173, 16843551, 2130903079
		};

		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#alpha}
		  attribute's value can be found in the {@link #ColorStateListItem} array.
		 */
		public static final int ColorStateListItem_alpha = 2;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#alpha}
		 attribute's value can be found in the {@link #ColorStateListItem} array.
  @attr name android:alpha
         */
		public static final int ColorStateListItem_android_alpha = 1;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#color}
		 attribute's value can be found in the {@link #ColorStateListItem} array.
  @attr name android:color
         */
		public static final int ColorStateListItem_android_color = 0;
		public static final int[] FontFamily = {
			2130903157, 2130903158, 2130903159, 2130903160,
			2130903161, 2130903162
		};

		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderAuthority}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderAuthority = 0;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderCerts}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderCerts = 1;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderFetchStrategy}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderFetchTimeout}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderPackage}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderPackage = 4;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontProviderQuery}
		  attribute's value can be found in the {@link #FontFamily} array.
		 */
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = {
			16844082, 16844083, 16844095, 16844143,
			16844144, 2130903155, 2130903163, 2130903164,
			2130903165, 2130903299
		};

		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#font}
		  attribute's value can be found in the {@link #FontFamilyFont} array.
		 */
		public static final int FontFamilyFont_font = 5;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#font}
		 attribute's value can be found in the {@link #FontFamilyFont} array.
  @attr name android:font
         */
		public static final int FontFamilyFont_android_font = 0;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
		 attribute's value can be found in the {@link #FontFamilyFont} array.
  @attr name android:fontStyle
         */
		public static final int FontFamilyFont_android_fontStyle = 2;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
		 attribute's value can be found in the {@link #FontFamilyFont} array.
  @attr name android:fontVariationSettings
         */
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
		 attribute's value can be found in the {@link #FontFamilyFont} array.
  @attr name android:fontWeight
         */
		public static final int FontFamilyFont_android_fontWeight = 1;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
		 attribute's value can be found in the {@link #FontFamilyFont} array.
  @attr name android:ttcIndex
         */
		public static final int FontFamilyFont_android_ttcIndex = 3;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontStyle}
		  attribute's value can be found in the {@link #FontFamilyFont} array.
		 */
		public static final int FontFamilyFont_fontStyle = 6;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontVariationSettings}
		  attribute's value can be found in the {@link #FontFamilyFont} array.
		 */
		public static final int FontFamilyFont_fontVariationSettings = 7;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#fontWeight}
		  attribute's value can be found in the {@link #FontFamilyFont} array.
		 */
		public static final int FontFamilyFont_fontWeight = 8;
		/**
		  <p>This symbol is the offset where the {@link com.seltavex.igranth.R.attr#ttcIndex}
		  attribute's value can be found in the {@link #FontFamilyFont} array.
		 */
		public static final int FontFamilyFont_ttcIndex = 9;
		public static final int[] GradientColor = {
			16843165, 16843166, 16843169, 16843170,
			16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051
		};

		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#centerColor}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:centerColor
         */
		public static final int GradientColor_android_centerColor = 7;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#centerX}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:centerX
         */
		public static final int GradientColor_android_centerX = 3;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#centerY}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:centerY
         */
		public static final int GradientColor_android_centerY = 4;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#endColor}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:endColor
         */
		public static final int GradientColor_android_endColor = 1;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#endX}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:endX
         */
		public static final int GradientColor_android_endX = 10;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#endY}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:endY
         */
		public static final int GradientColor_android_endY = 11;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#gradientRadius}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:gradientRadius
         */
		public static final int GradientColor_android_gradientRadius = 5;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#startColor}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:startColor
         */
		public static final int GradientColor_android_startColor = 0;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#startX}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:startX
         */
		public static final int GradientColor_android_startX = 8;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#startY}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:startY
         */
		public static final int GradientColor_android_startY = 9;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#tileMode}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:tileMode
         */
		public static final int GradientColor_android_tileMode = 6;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#type}
		 attribute's value can be found in the {@link #GradientColor} array.
  @attr name android:type
         */
		public static final int GradientColor_android_type = 2;
		public static final int[] GradientColorItem = {
			16843173, 16844052
		};

		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#color}
		 attribute's value can be found in the {@link #GradientColorItem} array.
  @attr name android:color
         */
		public static final int GradientColorItem_android_color = 0;
		/** 
		 <p>This symbol is the offset where the {@link android.R.attr#offset}
		 attribute's value can be found in the {@link #GradientColorItem} array.
  @attr name android:offset
         */
		public static final int GradientColorItem_android_offset = 1;

		private styleable() {}
	}
}
