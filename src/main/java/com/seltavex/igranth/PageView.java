/*
 * Shows one page of a 1430-page text at a time, reading each page from a bundled raw resource,
 * with buttons to step or jump between pages and zoom controls to resize the text. onCreate wires
 * the views and reads the starting page from the launching intent. It then lets any saved state
 * override the page and text size, and finally calls showPage. Every way of navigating (next,
 * previous, goToPage) first changes pageNumber and then calls showPage, which reloads the text
 * through getPageContents and resets the buttons, keyboard, font size and scroll position. The
 * current page and text size are written in onSaveInstanceState and read back in onCreate, so they
 * survive the activity being recreated.
 */
package com.seltavex.igranth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The activity implements Constants to get its keys and values unqualified: PAGE_NUMBER, PAGE_NO,
 * CURR_TEXT_SIZE, ZOOM_VIS_DELAY and IIGS_FONT. pageNumber is a 1-based index into FILES, and
 * every method that reads it expects it to lie between 1 and 1430.
 */
public class PageView extends AppCompatActivity implements Constants {
	/**
	 * Raw resource IDs in page order, 143 rows of ten giving 1430 entries. Page n is read from
	 * FILES[n - 1], so page 1 maps to index 0 and page 1430 to index 1429. The bounds of 1 and
	 * 1430 used in showPage, goToPage and pageError must stay in step with this array's length.
	 */
	private static final int FILES[] = {
		R.raw.sggs1,R.raw.sggs2,R.raw.sggs3,R.raw.sggs4,R.raw.sggs5,R.raw.sggs6,R.raw.sggs7,R.raw.sggs8,R.raw.sggs9,R.raw.sggs10,
		R.raw.sggs11,R.raw.sggs12,R.raw.sggs13,R.raw.sggs14,R.raw.sggs15,R.raw.sggs16,R.raw.sggs17,R.raw.sggs18,R.raw.sggs19,R.raw.sggs20,
		R.raw.sggs21,R.raw.sggs22,R.raw.sggs23,R.raw.sggs24,R.raw.sggs25,R.raw.sggs26,R.raw.sggs27,R.raw.sggs28,R.raw.sggs29,R.raw.sggs30,
		R.raw.sggs31,R.raw.sggs32,R.raw.sggs33,R.raw.sggs34,R.raw.sggs35,R.raw.sggs36,R.raw.sggs37,R.raw.sggs38,R.raw.sggs39,R.raw.sggs40,
		R.raw.sggs41,R.raw.sggs42,R.raw.sggs43,R.raw.sggs44,R.raw.sggs45,R.raw.sggs46,R.raw.sggs47,R.raw.sggs48,R.raw.sggs49,R.raw.sggs50,
		R.raw.sggs51,R.raw.sggs52,R.raw.sggs53,R.raw.sggs54,R.raw.sggs55,R.raw.sggs56,R.raw.sggs57,R.raw.sggs58,R.raw.sggs59,R.raw.sggs60,
		R.raw.sggs61,R.raw.sggs62,R.raw.sggs63,R.raw.sggs64,R.raw.sggs65,R.raw.sggs66,R.raw.sggs67,R.raw.sggs68,R.raw.sggs69,R.raw.sggs70,
		R.raw.sggs71,R.raw.sggs72,R.raw.sggs73,R.raw.sggs74,R.raw.sggs75,R.raw.sggs76,R.raw.sggs77,R.raw.sggs78,R.raw.sggs79,R.raw.sggs80,
		R.raw.sggs81,R.raw.sggs82,R.raw.sggs83,R.raw.sggs84,R.raw.sggs85,R.raw.sggs86,R.raw.sggs87,R.raw.sggs88,R.raw.sggs89,R.raw.sggs90,
		R.raw.sggs91,R.raw.sggs92,R.raw.sggs93,R.raw.sggs94,R.raw.sggs95,R.raw.sggs96,R.raw.sggs97,R.raw.sggs98,R.raw.sggs99,R.raw.sggs100,
		R.raw.sggs101,R.raw.sggs102,R.raw.sggs103,R.raw.sggs104,R.raw.sggs105,R.raw.sggs106,R.raw.sggs107,R.raw.sggs108,R.raw.sggs109,R.raw.sggs110,
		R.raw.sggs111,R.raw.sggs112,R.raw.sggs113,R.raw.sggs114,R.raw.sggs115,R.raw.sggs116,R.raw.sggs117,R.raw.sggs118,R.raw.sggs119,R.raw.sggs120,
		R.raw.sggs121,R.raw.sggs122,R.raw.sggs123,R.raw.sggs124,R.raw.sggs125,R.raw.sggs126,R.raw.sggs127,R.raw.sggs128,R.raw.sggs129,R.raw.sggs130,
		R.raw.sggs131,R.raw.sggs132,R.raw.sggs133,R.raw.sggs134,R.raw.sggs135,R.raw.sggs136,R.raw.sggs137,R.raw.sggs138,R.raw.sggs139,R.raw.sggs140,
		R.raw.sggs141,R.raw.sggs142,R.raw.sggs143,R.raw.sggs144,R.raw.sggs145,R.raw.sggs146,R.raw.sggs147,R.raw.sggs148,R.raw.sggs149,R.raw.sggs150,
		R.raw.sggs151,R.raw.sggs152,R.raw.sggs153,R.raw.sggs154,R.raw.sggs155,R.raw.sggs156,R.raw.sggs157,R.raw.sggs158,R.raw.sggs159,R.raw.sggs160,
		R.raw.sggs161,R.raw.sggs162,R.raw.sggs163,R.raw.sggs164,R.raw.sggs165,R.raw.sggs166,R.raw.sggs167,R.raw.sggs168,R.raw.sggs169,R.raw.sggs170,
		R.raw.sggs171,R.raw.sggs172,R.raw.sggs173,R.raw.sggs174,R.raw.sggs175,R.raw.sggs176,R.raw.sggs177,R.raw.sggs178,R.raw.sggs179,R.raw.sggs180,
		R.raw.sggs181,R.raw.sggs182,R.raw.sggs183,R.raw.sggs184,R.raw.sggs185,R.raw.sggs186,R.raw.sggs187,R.raw.sggs188,R.raw.sggs189,R.raw.sggs190,
		R.raw.sggs191,R.raw.sggs192,R.raw.sggs193,R.raw.sggs194,R.raw.sggs195,R.raw.sggs196,R.raw.sggs197,R.raw.sggs198,R.raw.sggs199,R.raw.sggs200,
		R.raw.sggs201,R.raw.sggs202,R.raw.sggs203,R.raw.sggs204,R.raw.sggs205,R.raw.sggs206,R.raw.sggs207,R.raw.sggs208,R.raw.sggs209,R.raw.sggs210,
		R.raw.sggs211,R.raw.sggs212,R.raw.sggs213,R.raw.sggs214,R.raw.sggs215,R.raw.sggs216,R.raw.sggs217,R.raw.sggs218,R.raw.sggs219,R.raw.sggs220,
		R.raw.sggs221,R.raw.sggs222,R.raw.sggs223,R.raw.sggs224,R.raw.sggs225,R.raw.sggs226,R.raw.sggs227,R.raw.sggs228,R.raw.sggs229,R.raw.sggs230,
		R.raw.sggs231,R.raw.sggs232,R.raw.sggs233,R.raw.sggs234,R.raw.sggs235,R.raw.sggs236,R.raw.sggs237,R.raw.sggs238,R.raw.sggs239,R.raw.sggs240,
		R.raw.sggs241,R.raw.sggs242,R.raw.sggs243,R.raw.sggs244,R.raw.sggs245,R.raw.sggs246,R.raw.sggs247,R.raw.sggs248,R.raw.sggs249,R.raw.sggs250,
		R.raw.sggs251,R.raw.sggs252,R.raw.sggs253,R.raw.sggs254,R.raw.sggs255,R.raw.sggs256,R.raw.sggs257,R.raw.sggs258,R.raw.sggs259,R.raw.sggs260,
		R.raw.sggs261,R.raw.sggs262,R.raw.sggs263,R.raw.sggs264,R.raw.sggs265,R.raw.sggs266,R.raw.sggs267,R.raw.sggs268,R.raw.sggs269,R.raw.sggs270,
		R.raw.sggs271,R.raw.sggs272,R.raw.sggs273,R.raw.sggs274,R.raw.sggs275,R.raw.sggs276,R.raw.sggs277,R.raw.sggs278,R.raw.sggs279,R.raw.sggs280,
		R.raw.sggs281,R.raw.sggs282,R.raw.sggs283,R.raw.sggs284,R.raw.sggs285,R.raw.sggs286,R.raw.sggs287,R.raw.sggs288,R.raw.sggs289,R.raw.sggs290,
		R.raw.sggs291,R.raw.sggs292,R.raw.sggs293,R.raw.sggs294,R.raw.sggs295,R.raw.sggs296,R.raw.sggs297,R.raw.sggs298,R.raw.sggs299,R.raw.sggs300,
		R.raw.sggs301,R.raw.sggs302,R.raw.sggs303,R.raw.sggs304,R.raw.sggs305,R.raw.sggs306,R.raw.sggs307,R.raw.sggs308,R.raw.sggs309,R.raw.sggs310,
		R.raw.sggs311,R.raw.sggs312,R.raw.sggs313,R.raw.sggs314,R.raw.sggs315,R.raw.sggs316,R.raw.sggs317,R.raw.sggs318,R.raw.sggs319,R.raw.sggs320,
		R.raw.sggs321,R.raw.sggs322,R.raw.sggs323,R.raw.sggs324,R.raw.sggs325,R.raw.sggs326,R.raw.sggs327,R.raw.sggs328,R.raw.sggs329,R.raw.sggs330,
		R.raw.sggs331,R.raw.sggs332,R.raw.sggs333,R.raw.sggs334,R.raw.sggs335,R.raw.sggs336,R.raw.sggs337,R.raw.sggs338,R.raw.sggs339,R.raw.sggs340,
		R.raw.sggs341,R.raw.sggs342,R.raw.sggs343,R.raw.sggs344,R.raw.sggs345,R.raw.sggs346,R.raw.sggs347,R.raw.sggs348,R.raw.sggs349,R.raw.sggs350,
		R.raw.sggs351,R.raw.sggs352,R.raw.sggs353,R.raw.sggs354,R.raw.sggs355,R.raw.sggs356,R.raw.sggs357,R.raw.sggs358,R.raw.sggs359,R.raw.sggs360,
		R.raw.sggs361,R.raw.sggs362,R.raw.sggs363,R.raw.sggs364,R.raw.sggs365,R.raw.sggs366,R.raw.sggs367,R.raw.sggs368,R.raw.sggs369,R.raw.sggs370,
		R.raw.sggs371,R.raw.sggs372,R.raw.sggs373,R.raw.sggs374,R.raw.sggs375,R.raw.sggs376,R.raw.sggs377,R.raw.sggs378,R.raw.sggs379,R.raw.sggs380,
		R.raw.sggs381,R.raw.sggs382,R.raw.sggs383,R.raw.sggs384,R.raw.sggs385,R.raw.sggs386,R.raw.sggs387,R.raw.sggs388,R.raw.sggs389,R.raw.sggs390,
		R.raw.sggs391,R.raw.sggs392,R.raw.sggs393,R.raw.sggs394,R.raw.sggs395,R.raw.sggs396,R.raw.sggs397,R.raw.sggs398,R.raw.sggs399,R.raw.sggs400,
		R.raw.sggs401,R.raw.sggs402,R.raw.sggs403,R.raw.sggs404,R.raw.sggs405,R.raw.sggs406,R.raw.sggs407,R.raw.sggs408,R.raw.sggs409,R.raw.sggs410,
		R.raw.sggs411,R.raw.sggs412,R.raw.sggs413,R.raw.sggs414,R.raw.sggs415,R.raw.sggs416,R.raw.sggs417,R.raw.sggs418,R.raw.sggs419,R.raw.sggs420,
		R.raw.sggs421,R.raw.sggs422,R.raw.sggs423,R.raw.sggs424,R.raw.sggs425,R.raw.sggs426,R.raw.sggs427,R.raw.sggs428,R.raw.sggs429,R.raw.sggs430,
		R.raw.sggs431,R.raw.sggs432,R.raw.sggs433,R.raw.sggs434,R.raw.sggs435,R.raw.sggs436,R.raw.sggs437,R.raw.sggs438,R.raw.sggs439,R.raw.sggs440,
		R.raw.sggs441,R.raw.sggs442,R.raw.sggs443,R.raw.sggs444,R.raw.sggs445,R.raw.sggs446,R.raw.sggs447,R.raw.sggs448,R.raw.sggs449,R.raw.sggs450,
		R.raw.sggs451,R.raw.sggs452,R.raw.sggs453,R.raw.sggs454,R.raw.sggs455,R.raw.sggs456,R.raw.sggs457,R.raw.sggs458,R.raw.sggs459,R.raw.sggs460,
		R.raw.sggs461,R.raw.sggs462,R.raw.sggs463,R.raw.sggs464,R.raw.sggs465,R.raw.sggs466,R.raw.sggs467,R.raw.sggs468,R.raw.sggs469,R.raw.sggs470,
		R.raw.sggs471,R.raw.sggs472,R.raw.sggs473,R.raw.sggs474,R.raw.sggs475,R.raw.sggs476,R.raw.sggs477,R.raw.sggs478,R.raw.sggs479,R.raw.sggs480,
		R.raw.sggs481,R.raw.sggs482,R.raw.sggs483,R.raw.sggs484,R.raw.sggs485,R.raw.sggs486,R.raw.sggs487,R.raw.sggs488,R.raw.sggs489,R.raw.sggs490,
		R.raw.sggs491,R.raw.sggs492,R.raw.sggs493,R.raw.sggs494,R.raw.sggs495,R.raw.sggs496,R.raw.sggs497,R.raw.sggs498,R.raw.sggs499,R.raw.sggs500,
		R.raw.sggs501,R.raw.sggs502,R.raw.sggs503,R.raw.sggs504,R.raw.sggs505,R.raw.sggs506,R.raw.sggs507,R.raw.sggs508,R.raw.sggs509,R.raw.sggs510,
		R.raw.sggs511,R.raw.sggs512,R.raw.sggs513,R.raw.sggs514,R.raw.sggs515,R.raw.sggs516,R.raw.sggs517,R.raw.sggs518,R.raw.sggs519,R.raw.sggs520,
		R.raw.sggs521,R.raw.sggs522,R.raw.sggs523,R.raw.sggs524,R.raw.sggs525,R.raw.sggs526,R.raw.sggs527,R.raw.sggs528,R.raw.sggs529,R.raw.sggs530,
		R.raw.sggs531,R.raw.sggs532,R.raw.sggs533,R.raw.sggs534,R.raw.sggs535,R.raw.sggs536,R.raw.sggs537,R.raw.sggs538,R.raw.sggs539,R.raw.sggs540,
		R.raw.sggs541,R.raw.sggs542,R.raw.sggs543,R.raw.sggs544,R.raw.sggs545,R.raw.sggs546,R.raw.sggs547,R.raw.sggs548,R.raw.sggs549,R.raw.sggs550,
		R.raw.sggs551,R.raw.sggs552,R.raw.sggs553,R.raw.sggs554,R.raw.sggs555,R.raw.sggs556,R.raw.sggs557,R.raw.sggs558,R.raw.sggs559,R.raw.sggs560,
		R.raw.sggs561,R.raw.sggs562,R.raw.sggs563,R.raw.sggs564,R.raw.sggs565,R.raw.sggs566,R.raw.sggs567,R.raw.sggs568,R.raw.sggs569,R.raw.sggs570,
		R.raw.sggs571,R.raw.sggs572,R.raw.sggs573,R.raw.sggs574,R.raw.sggs575,R.raw.sggs576,R.raw.sggs577,R.raw.sggs578,R.raw.sggs579,R.raw.sggs580,
		R.raw.sggs581,R.raw.sggs582,R.raw.sggs583,R.raw.sggs584,R.raw.sggs585,R.raw.sggs586,R.raw.sggs587,R.raw.sggs588,R.raw.sggs589,R.raw.sggs590,
		R.raw.sggs591,R.raw.sggs592,R.raw.sggs593,R.raw.sggs594,R.raw.sggs595,R.raw.sggs596,R.raw.sggs597,R.raw.sggs598,R.raw.sggs599,R.raw.sggs600,
		R.raw.sggs601,R.raw.sggs602,R.raw.sggs603,R.raw.sggs604,R.raw.sggs605,R.raw.sggs606,R.raw.sggs607,R.raw.sggs608,R.raw.sggs609,R.raw.sggs610,
		R.raw.sggs611,R.raw.sggs612,R.raw.sggs613,R.raw.sggs614,R.raw.sggs615,R.raw.sggs616,R.raw.sggs617,R.raw.sggs618,R.raw.sggs619,R.raw.sggs620,
		R.raw.sggs621,R.raw.sggs622,R.raw.sggs623,R.raw.sggs624,R.raw.sggs625,R.raw.sggs626,R.raw.sggs627,R.raw.sggs628,R.raw.sggs629,R.raw.sggs630,
		R.raw.sggs631,R.raw.sggs632,R.raw.sggs633,R.raw.sggs634,R.raw.sggs635,R.raw.sggs636,R.raw.sggs637,R.raw.sggs638,R.raw.sggs639,R.raw.sggs640,
		R.raw.sggs641,R.raw.sggs642,R.raw.sggs643,R.raw.sggs644,R.raw.sggs645,R.raw.sggs646,R.raw.sggs647,R.raw.sggs648,R.raw.sggs649,R.raw.sggs650,
		R.raw.sggs651,R.raw.sggs652,R.raw.sggs653,R.raw.sggs654,R.raw.sggs655,R.raw.sggs656,R.raw.sggs657,R.raw.sggs658,R.raw.sggs659,R.raw.sggs660,
		R.raw.sggs661,R.raw.sggs662,R.raw.sggs663,R.raw.sggs664,R.raw.sggs665,R.raw.sggs666,R.raw.sggs667,R.raw.sggs668,R.raw.sggs669,R.raw.sggs670,
		R.raw.sggs671,R.raw.sggs672,R.raw.sggs673,R.raw.sggs674,R.raw.sggs675,R.raw.sggs676,R.raw.sggs677,R.raw.sggs678,R.raw.sggs679,R.raw.sggs680,
		R.raw.sggs681,R.raw.sggs682,R.raw.sggs683,R.raw.sggs684,R.raw.sggs685,R.raw.sggs686,R.raw.sggs687,R.raw.sggs688,R.raw.sggs689,R.raw.sggs690,
		R.raw.sggs691,R.raw.sggs692,R.raw.sggs693,R.raw.sggs694,R.raw.sggs695,R.raw.sggs696,R.raw.sggs697,R.raw.sggs698,R.raw.sggs699,R.raw.sggs700,
		R.raw.sggs701,R.raw.sggs702,R.raw.sggs703,R.raw.sggs704,R.raw.sggs705,R.raw.sggs706,R.raw.sggs707,R.raw.sggs708,R.raw.sggs709,R.raw.sggs710,
		R.raw.sggs711,R.raw.sggs712,R.raw.sggs713,R.raw.sggs714,R.raw.sggs715,R.raw.sggs716,R.raw.sggs717,R.raw.sggs718,R.raw.sggs719,R.raw.sggs720,
		R.raw.sggs721,R.raw.sggs722,R.raw.sggs723,R.raw.sggs724,R.raw.sggs725,R.raw.sggs726,R.raw.sggs727,R.raw.sggs728,R.raw.sggs729,R.raw.sggs730,
		R.raw.sggs731,R.raw.sggs732,R.raw.sggs733,R.raw.sggs734,R.raw.sggs735,R.raw.sggs736,R.raw.sggs737,R.raw.sggs738,R.raw.sggs739,R.raw.sggs740,
		R.raw.sggs741,R.raw.sggs742,R.raw.sggs743,R.raw.sggs744,R.raw.sggs745,R.raw.sggs746,R.raw.sggs747,R.raw.sggs748,R.raw.sggs749,R.raw.sggs750,
		R.raw.sggs751,R.raw.sggs752,R.raw.sggs753,R.raw.sggs754,R.raw.sggs755,R.raw.sggs756,R.raw.sggs757,R.raw.sggs758,R.raw.sggs759,R.raw.sggs760,
		R.raw.sggs761,R.raw.sggs762,R.raw.sggs763,R.raw.sggs764,R.raw.sggs765,R.raw.sggs766,R.raw.sggs767,R.raw.sggs768,R.raw.sggs769,R.raw.sggs770,
		R.raw.sggs771,R.raw.sggs772,R.raw.sggs773,R.raw.sggs774,R.raw.sggs775,R.raw.sggs776,R.raw.sggs777,R.raw.sggs778,R.raw.sggs779,R.raw.sggs780,
		R.raw.sggs781,R.raw.sggs782,R.raw.sggs783,R.raw.sggs784,R.raw.sggs785,R.raw.sggs786,R.raw.sggs787,R.raw.sggs788,R.raw.sggs789,R.raw.sggs790,
		R.raw.sggs791,R.raw.sggs792,R.raw.sggs793,R.raw.sggs794,R.raw.sggs795,R.raw.sggs796,R.raw.sggs797,R.raw.sggs798,R.raw.sggs799,R.raw.sggs800,
		R.raw.sggs801,R.raw.sggs802,R.raw.sggs803,R.raw.sggs804,R.raw.sggs805,R.raw.sggs806,R.raw.sggs807,R.raw.sggs808,R.raw.sggs809,R.raw.sggs810,
		R.raw.sggs811,R.raw.sggs812,R.raw.sggs813,R.raw.sggs814,R.raw.sggs815,R.raw.sggs816,R.raw.sggs817,R.raw.sggs818,R.raw.sggs819,R.raw.sggs820,
		R.raw.sggs821,R.raw.sggs822,R.raw.sggs823,R.raw.sggs824,R.raw.sggs825,R.raw.sggs826,R.raw.sggs827,R.raw.sggs828,R.raw.sggs829,R.raw.sggs830,
		R.raw.sggs831,R.raw.sggs832,R.raw.sggs833,R.raw.sggs834,R.raw.sggs835,R.raw.sggs836,R.raw.sggs837,R.raw.sggs838,R.raw.sggs839,R.raw.sggs840,
		R.raw.sggs841,R.raw.sggs842,R.raw.sggs843,R.raw.sggs844,R.raw.sggs845,R.raw.sggs846,R.raw.sggs847,R.raw.sggs848,R.raw.sggs849,R.raw.sggs850,
		R.raw.sggs851,R.raw.sggs852,R.raw.sggs853,R.raw.sggs854,R.raw.sggs855,R.raw.sggs856,R.raw.sggs857,R.raw.sggs858,R.raw.sggs859,R.raw.sggs860,
		R.raw.sggs861,R.raw.sggs862,R.raw.sggs863,R.raw.sggs864,R.raw.sggs865,R.raw.sggs866,R.raw.sggs867,R.raw.sggs868,R.raw.sggs869,R.raw.sggs870,
		R.raw.sggs871,R.raw.sggs872,R.raw.sggs873,R.raw.sggs874,R.raw.sggs875,R.raw.sggs876,R.raw.sggs877,R.raw.sggs878,R.raw.sggs879,R.raw.sggs880,
		R.raw.sggs881,R.raw.sggs882,R.raw.sggs883,R.raw.sggs884,R.raw.sggs885,R.raw.sggs886,R.raw.sggs887,R.raw.sggs888,R.raw.sggs889,R.raw.sggs890,
		R.raw.sggs891,R.raw.sggs892,R.raw.sggs893,R.raw.sggs894,R.raw.sggs895,R.raw.sggs896,R.raw.sggs897,R.raw.sggs898,R.raw.sggs899,R.raw.sggs900,
		R.raw.sggs901,R.raw.sggs902,R.raw.sggs903,R.raw.sggs904,R.raw.sggs905,R.raw.sggs906,R.raw.sggs907,R.raw.sggs908,R.raw.sggs909,R.raw.sggs910,
		R.raw.sggs911,R.raw.sggs912,R.raw.sggs913,R.raw.sggs914,R.raw.sggs915,R.raw.sggs916,R.raw.sggs917,R.raw.sggs918,R.raw.sggs919,R.raw.sggs920,
		R.raw.sggs921,R.raw.sggs922,R.raw.sggs923,R.raw.sggs924,R.raw.sggs925,R.raw.sggs926,R.raw.sggs927,R.raw.sggs928,R.raw.sggs929,R.raw.sggs930,
		R.raw.sggs931,R.raw.sggs932,R.raw.sggs933,R.raw.sggs934,R.raw.sggs935,R.raw.sggs936,R.raw.sggs937,R.raw.sggs938,R.raw.sggs939,R.raw.sggs940,
		R.raw.sggs941,R.raw.sggs942,R.raw.sggs943,R.raw.sggs944,R.raw.sggs945,R.raw.sggs946,R.raw.sggs947,R.raw.sggs948,R.raw.sggs949,R.raw.sggs950,
		R.raw.sggs951,R.raw.sggs952,R.raw.sggs953,R.raw.sggs954,R.raw.sggs955,R.raw.sggs956,R.raw.sggs957,R.raw.sggs958,R.raw.sggs959,R.raw.sggs960,
		R.raw.sggs961,R.raw.sggs962,R.raw.sggs963,R.raw.sggs964,R.raw.sggs965,R.raw.sggs966,R.raw.sggs967,R.raw.sggs968,R.raw.sggs969,R.raw.sggs970,
		R.raw.sggs971,R.raw.sggs972,R.raw.sggs973,R.raw.sggs974,R.raw.sggs975,R.raw.sggs976,R.raw.sggs977,R.raw.sggs978,R.raw.sggs979,R.raw.sggs980,
		R.raw.sggs981,R.raw.sggs982,R.raw.sggs983,R.raw.sggs984,R.raw.sggs985,R.raw.sggs986,R.raw.sggs987,R.raw.sggs988,R.raw.sggs989,R.raw.sggs990,
		R.raw.sggs991,R.raw.sggs992,R.raw.sggs993,R.raw.sggs994,R.raw.sggs995,R.raw.sggs996,R.raw.sggs997,R.raw.sggs998,R.raw.sggs999,R.raw.sggs1000,
		R.raw.sggs1001,R.raw.sggs1002,R.raw.sggs1003,R.raw.sggs1004,R.raw.sggs1005,R.raw.sggs1006,R.raw.sggs1007,R.raw.sggs1008,R.raw.sggs1009,R.raw.sggs1010,
		R.raw.sggs1011,R.raw.sggs1012,R.raw.sggs1013,R.raw.sggs1014,R.raw.sggs1015,R.raw.sggs1016,R.raw.sggs1017,R.raw.sggs1018,R.raw.sggs1019,R.raw.sggs1020,
		R.raw.sggs1021,R.raw.sggs1022,R.raw.sggs1023,R.raw.sggs1024,R.raw.sggs1025,R.raw.sggs1026,R.raw.sggs1027,R.raw.sggs1028,R.raw.sggs1029,R.raw.sggs1030,
		R.raw.sggs1031,R.raw.sggs1032,R.raw.sggs1033,R.raw.sggs1034,R.raw.sggs1035,R.raw.sggs1036,R.raw.sggs1037,R.raw.sggs1038,R.raw.sggs1039,R.raw.sggs1040,
		R.raw.sggs1041,R.raw.sggs1042,R.raw.sggs1043,R.raw.sggs1044,R.raw.sggs1045,R.raw.sggs1046,R.raw.sggs1047,R.raw.sggs1048,R.raw.sggs1049,R.raw.sggs1050,
		R.raw.sggs1051,R.raw.sggs1052,R.raw.sggs1053,R.raw.sggs1054,R.raw.sggs1055,R.raw.sggs1056,R.raw.sggs1057,R.raw.sggs1058,R.raw.sggs1059,R.raw.sggs1060,
		R.raw.sggs1061,R.raw.sggs1062,R.raw.sggs1063,R.raw.sggs1064,R.raw.sggs1065,R.raw.sggs1066,R.raw.sggs1067,R.raw.sggs1068,R.raw.sggs1069,R.raw.sggs1070,
		R.raw.sggs1071,R.raw.sggs1072,R.raw.sggs1073,R.raw.sggs1074,R.raw.sggs1075,R.raw.sggs1076,R.raw.sggs1077,R.raw.sggs1078,R.raw.sggs1079,R.raw.sggs1080,
		R.raw.sggs1081,R.raw.sggs1082,R.raw.sggs1083,R.raw.sggs1084,R.raw.sggs1085,R.raw.sggs1086,R.raw.sggs1087,R.raw.sggs1088,R.raw.sggs1089,R.raw.sggs1090,
		R.raw.sggs1091,R.raw.sggs1092,R.raw.sggs1093,R.raw.sggs1094,R.raw.sggs1095,R.raw.sggs1096,R.raw.sggs1097,R.raw.sggs1098,R.raw.sggs1099,R.raw.sggs1100,
		R.raw.sggs1101,R.raw.sggs1102,R.raw.sggs1103,R.raw.sggs1104,R.raw.sggs1105,R.raw.sggs1106,R.raw.sggs1107,R.raw.sggs1108,R.raw.sggs1109,R.raw.sggs1110,
		R.raw.sggs1111,R.raw.sggs1112,R.raw.sggs1113,R.raw.sggs1114,R.raw.sggs1115,R.raw.sggs1116,R.raw.sggs1117,R.raw.sggs1118,R.raw.sggs1119,R.raw.sggs1120,
		R.raw.sggs1121,R.raw.sggs1122,R.raw.sggs1123,R.raw.sggs1124,R.raw.sggs1125,R.raw.sggs1126,R.raw.sggs1127,R.raw.sggs1128,R.raw.sggs1129,R.raw.sggs1130,
		R.raw.sggs1131,R.raw.sggs1132,R.raw.sggs1133,R.raw.sggs1134,R.raw.sggs1135,R.raw.sggs1136,R.raw.sggs1137,R.raw.sggs1138,R.raw.sggs1139,R.raw.sggs1140,
		R.raw.sggs1141,R.raw.sggs1142,R.raw.sggs1143,R.raw.sggs1144,R.raw.sggs1145,R.raw.sggs1146,R.raw.sggs1147,R.raw.sggs1148,R.raw.sggs1149,R.raw.sggs1150,
		R.raw.sggs1151,R.raw.sggs1152,R.raw.sggs1153,R.raw.sggs1154,R.raw.sggs1155,R.raw.sggs1156,R.raw.sggs1157,R.raw.sggs1158,R.raw.sggs1159,R.raw.sggs1160,
		R.raw.sggs1161,R.raw.sggs1162,R.raw.sggs1163,R.raw.sggs1164,R.raw.sggs1165,R.raw.sggs1166,R.raw.sggs1167,R.raw.sggs1168,R.raw.sggs1169,R.raw.sggs1170,
		R.raw.sggs1171,R.raw.sggs1172,R.raw.sggs1173,R.raw.sggs1174,R.raw.sggs1175,R.raw.sggs1176,R.raw.sggs1177,R.raw.sggs1178,R.raw.sggs1179,R.raw.sggs1180,
		R.raw.sggs1181,R.raw.sggs1182,R.raw.sggs1183,R.raw.sggs1184,R.raw.sggs1185,R.raw.sggs1186,R.raw.sggs1187,R.raw.sggs1188,R.raw.sggs1189,R.raw.sggs1190,
		R.raw.sggs1191,R.raw.sggs1192,R.raw.sggs1193,R.raw.sggs1194,R.raw.sggs1195,R.raw.sggs1196,R.raw.sggs1197,R.raw.sggs1198,R.raw.sggs1199,R.raw.sggs1200,
		R.raw.sggs1201,R.raw.sggs1202,R.raw.sggs1203,R.raw.sggs1204,R.raw.sggs1205,R.raw.sggs1206,R.raw.sggs1207,R.raw.sggs1208,R.raw.sggs1209,R.raw.sggs1210,
		R.raw.sggs1211,R.raw.sggs1212,R.raw.sggs1213,R.raw.sggs1214,R.raw.sggs1215,R.raw.sggs1216,R.raw.sggs1217,R.raw.sggs1218,R.raw.sggs1219,R.raw.sggs1220,
		R.raw.sggs1221,R.raw.sggs1222,R.raw.sggs1223,R.raw.sggs1224,R.raw.sggs1225,R.raw.sggs1226,R.raw.sggs1227,R.raw.sggs1228,R.raw.sggs1229,R.raw.sggs1230,
		R.raw.sggs1231,R.raw.sggs1232,R.raw.sggs1233,R.raw.sggs1234,R.raw.sggs1235,R.raw.sggs1236,R.raw.sggs1237,R.raw.sggs1238,R.raw.sggs1239,R.raw.sggs1240,
		R.raw.sggs1241,R.raw.sggs1242,R.raw.sggs1243,R.raw.sggs1244,R.raw.sggs1245,R.raw.sggs1246,R.raw.sggs1247,R.raw.sggs1248,R.raw.sggs1249,R.raw.sggs1250,
		R.raw.sggs1251,R.raw.sggs1252,R.raw.sggs1253,R.raw.sggs1254,R.raw.sggs1255,R.raw.sggs1256,R.raw.sggs1257,R.raw.sggs1258,R.raw.sggs1259,R.raw.sggs1260,
		R.raw.sggs1261,R.raw.sggs1262,R.raw.sggs1263,R.raw.sggs1264,R.raw.sggs1265,R.raw.sggs1266,R.raw.sggs1267,R.raw.sggs1268,R.raw.sggs1269,R.raw.sggs1270,
		R.raw.sggs1271,R.raw.sggs1272,R.raw.sggs1273,R.raw.sggs1274,R.raw.sggs1275,R.raw.sggs1276,R.raw.sggs1277,R.raw.sggs1278,R.raw.sggs1279,R.raw.sggs1280,
		R.raw.sggs1281,R.raw.sggs1282,R.raw.sggs1283,R.raw.sggs1284,R.raw.sggs1285,R.raw.sggs1286,R.raw.sggs1287,R.raw.sggs1288,R.raw.sggs1289,R.raw.sggs1290,
		R.raw.sggs1291,R.raw.sggs1292,R.raw.sggs1293,R.raw.sggs1294,R.raw.sggs1295,R.raw.sggs1296,R.raw.sggs1297,R.raw.sggs1298,R.raw.sggs1299,R.raw.sggs1300,
		R.raw.sggs1301,R.raw.sggs1302,R.raw.sggs1303,R.raw.sggs1304,R.raw.sggs1305,R.raw.sggs1306,R.raw.sggs1307,R.raw.sggs1308,R.raw.sggs1309,R.raw.sggs1310,
		R.raw.sggs1311,R.raw.sggs1312,R.raw.sggs1313,R.raw.sggs1314,R.raw.sggs1315,R.raw.sggs1316,R.raw.sggs1317,R.raw.sggs1318,R.raw.sggs1319,R.raw.sggs1320,
		R.raw.sggs1321,R.raw.sggs1322,R.raw.sggs1323,R.raw.sggs1324,R.raw.sggs1325,R.raw.sggs1326,R.raw.sggs1327,R.raw.sggs1328,R.raw.sggs1329,R.raw.sggs1330,
		R.raw.sggs1331,R.raw.sggs1332,R.raw.sggs1333,R.raw.sggs1334,R.raw.sggs1335,R.raw.sggs1336,R.raw.sggs1337,R.raw.sggs1338,R.raw.sggs1339,R.raw.sggs1340,
		R.raw.sggs1341,R.raw.sggs1342,R.raw.sggs1343,R.raw.sggs1344,R.raw.sggs1345,R.raw.sggs1346,R.raw.sggs1347,R.raw.sggs1348,R.raw.sggs1349,R.raw.sggs1350,
		R.raw.sggs1351,R.raw.sggs1352,R.raw.sggs1353,R.raw.sggs1354,R.raw.sggs1355,R.raw.sggs1356,R.raw.sggs1357,R.raw.sggs1358,R.raw.sggs1359,R.raw.sggs1360,
		R.raw.sggs1361,R.raw.sggs1362,R.raw.sggs1363,R.raw.sggs1364,R.raw.sggs1365,R.raw.sggs1366,R.raw.sggs1367,R.raw.sggs1368,R.raw.sggs1369,R.raw.sggs1370,
		R.raw.sggs1371,R.raw.sggs1372,R.raw.sggs1373,R.raw.sggs1374,R.raw.sggs1375,R.raw.sggs1376,R.raw.sggs1377,R.raw.sggs1378,R.raw.sggs1379,R.raw.sggs1380,
		R.raw.sggs1381,R.raw.sggs1382,R.raw.sggs1383,R.raw.sggs1384,R.raw.sggs1385,R.raw.sggs1386,R.raw.sggs1387,R.raw.sggs1388,R.raw.sggs1389,R.raw.sggs1390,
		R.raw.sggs1391,R.raw.sggs1392,R.raw.sggs1393,R.raw.sggs1394,R.raw.sggs1395,R.raw.sggs1396,R.raw.sggs1397,R.raw.sggs1398,R.raw.sggs1399,R.raw.sggs1400,
		R.raw.sggs1401,R.raw.sggs1402,R.raw.sggs1403,R.raw.sggs1404,R.raw.sggs1405,R.raw.sggs1406,R.raw.sggs1407,R.raw.sggs1408,R.raw.sggs1409,R.raw.sggs1410,
		R.raw.sggs1411,R.raw.sggs1412,R.raw.sggs1413,R.raw.sggs1414,R.raw.sggs1415,R.raw.sggs1416,R.raw.sggs1417,R.raw.sggs1418,R.raw.sggs1419,R.raw.sggs1420,
		R.raw.sggs1421,R.raw.sggs1422,R.raw.sggs1423,R.raw.sggs1424,R.raw.sggs1425,R.raw.sggs1426,R.raw.sggs1427,R.raw.sggs1428,R.raw.sggs1429,R.raw.sggs1430
	};

	/**
	 * Step in dip that each zoom-in or zoom-out press adds to or subtracts from currentTextSize.
	 */
	protected static final float INCREMENT = 2.0f;
	/**
	 * The starting size, used when no saved size is restored. From 36, five zoom-outs reach the
	 * minimum and five zoom-ins reach the maximum.
	 */
	private static final float DEF_TEXT_SIZE = 36.0f;
	/**
	 * Lower bound, inclusive. decreaseTextSize refuses any step that would go below it.
	 */
	private static final float MIN_TEXT_SIZE = 26.0f;
	/**
	 * Upper bound, inclusive. increaseTextSize refuses any step that would go above it.
	 */
	private static final float MAX_TEXT_SIZE = 46.0f;
	/**
	 * The text size in dip that is actually applied. Only the zoom methods and state restore
	 * change it, and showPage reapplies it after each page load.
	 */
	private float currentTextSize = DEF_TEXT_SIZE;

	private TextView txtPage;
	private Button btnGo;
	private ImageButton btnNext;
	private ImageButton btnPrev;
	private EditText txtPageNum;
	/**
	 * The page number is held as a long so it can be saved and restored with putLong/getLong. It
	 * is cast to int only when indexing FILES.
	 */
	private long pageNumber;
	private ZoomControls zoomControl;
	/**
	 * Created in onCreate on the UI thread, so the delayed hide runnable also runs on the UI
	 * thread, where touching the zoom controls is allowed.
	 */
	private Handler handler;
	/**
	 * The page text sits inside this scroll view. showPage scrolls it back to the top so each new
	 * page starts at its first line.
	 */
	private ScrollView scrollView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups have no
		// views to find.
		setContentView(R.layout.sggs_page);

		scrollView = findViewById(R.id.scrollview);

		setTitle("Guru Granth Sahib Ji");
		// The back arrow on the toolbar finishes this activity, which returns to whatever screen
		// launched it.
		final Toolbar toolbar = findViewById(R.id.action_bar);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});

		// Reads the page to open from the launching intent's extras as an int and falls back to
		// page 1 when the key is absent. A saved instance state read later in onCreate overrides
		// this value.
		pageNumber = getIntent().getExtras().getInt(PAGE_NUMBER, 1);

		txtPageNum = findViewById(R.id.txtPageNum);
		// The page field is filled here as well as in showPage, so the number shows as soon as the
		// views are bound.
		txtPageNum.setText(String.valueOf(pageNumber));
		
		handler = new Handler();
		
		txtPage = findViewById(R.id.txtPage);
		// Each touch on the page text toggles the zoom controls. Hidden controls are shown and a
		// delayed hide is scheduled. Visible controls have their pending hide cancelled and are
		// hidden at once.
		txtPage.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(final View v, final MotionEvent event) {
				if (!zoomControl.isShown()) {
					zoomControl.show();
					if (handler != null) {
						// The controls hide themselves ZOOM_VIS_DELAY ms (5 seconds) after being shown.
						handler.postDelayed(hideZoomControlRunnable, ZOOM_VIS_DELAY);
					}
				} else {
					// The pending hide is removed before hiding by hand. Otherwise a callback left
					// over from an earlier show could fire later and hide controls that had been
					// shown again in the meantime.
					handler.removeCallbacks(hideZoomControlRunnable);
					zoomControl.hide();					
				}
				// Returning false leaves the event unconsumed, so the text view and the scroll
				// view around it still handle the touch as usual.
				return false;
			}
		});

		btnGo = findViewById(R.id.btnGoToPage);
		btnNext = findViewById(R.id.btnNextPage);
		btnPrev = findViewById(R.id.btnPrevPage);
				
		// The Go button parses the number typed in txtPageNum. Next and Previous step one page
		// from the current pageNumber.
		btnGo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				goToPage();
			}
		});

		btnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				next();
			}
		});

		btnPrev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				previous();
			}
		});

		// The zoom controls start hidden and appear only through the touch listener on the page
		// text.
		zoomControl = findViewById(R.id.zoom_controls);
        zoomControl.hide();
		// Zoom in and zoom out go through increaseTextSize and decreaseTextSize, which keep the
		// size within MIN_TEXT_SIZE and MAX_TEXT_SIZE.
		zoomControl.setOnZoomInClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				increaseTextSize();
			}
		});
		zoomControl.setOnZoomOutClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				decreaseTextSize();
			}
		});

		// The font is applied only to the page text. The page-number field and the buttons keep
		// their default typeface.
		Typeface font = IGranthUtils.getFont(this, IIGS_FONT);
		txtPage.setTypeface(font);

		// Saved state is restored after all views and listeners are set up and before showPage.
		// This lets showPage apply the restored page and size in a single pass.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(CURR_TEXT_SIZE)) {
				currentTextSize = savedInstanceState.getFloat(CURR_TEXT_SIZE,
						DEF_TEXT_SIZE);
			}

			if (savedInstanceState.containsKey(PAGE_NO)) {
				// A saved page number replaces the one from the intent. For example, after a
				// rotation the reader stays on the page they had reached, not the page the
				// activity was launched with.
				pageNumber = savedInstanceState.getLong(PAGE_NO, 1);
			}
		}
		// The one call that loads and displays the first page. Until it runs, txtPage holds no
		// page text.
		showPage();
	}

	/**
	 * Set up as an instance field, so it exists before onCreate runs even though it appears after
	 * onCreate in the source. The touch listener posts and cancels this same instance, which is
	 * why removeCallbacks can find the pending hide.
	 */
	private final Runnable hideZoomControlRunnable = new Runnable() {
		
		@Override
		public void run() {
			zoomControl.hide();
		}
	};

	/**
	 * Computes the next smaller size and applies it only if it stays at or above MIN_TEXT_SIZE,
	 * then recomputes both zoom buttons from that candidate size. For example, at 28 the candidate
	 * 26 is applied and zoom-out stays enabled. At 26 the candidate 24 is refused, the size stays
	 * 26, and zoom-out is disabled.
	 */
	protected void decreaseTextSize() {
		final float nextTextSize = currentTextSize - INCREMENT;
		zoomControl.setIsZoomOutEnabled(true);
		// The comparison is inclusive, so 26 itself can be reached. Sizes move in steps of 2 from
		// 36, so they never fall between the bounds and a step.
		if (MIN_TEXT_SIZE <= nextTextSize) {
			txtPage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nextTextSize);
			currentTextSize = nextTextSize;
		}
		// Button states come from the candidate size, not from the applied one. Zoom-out is
		// therefore disabled only after a press that was refused.
		zoomControl.setIsZoomOutEnabled(nextTextSize >= MIN_TEXT_SIZE);
		zoomControl.setIsZoomInEnabled(nextTextSize <= MAX_TEXT_SIZE);
	}

	/**
	 * Mirrors decreaseTextSize in the other direction. For example, at 44 the candidate 46 is
	 * applied and zoom-in stays enabled. At 46 the candidate 48 is refused and zoom-in is
	 * disabled.
	 */
	protected void increaseTextSize() {
		final float nextTextSize = currentTextSize + INCREMENT;
		// Any increase moves away from the minimum, so zoom-out is enabled before both states are
		// recomputed from the candidate size.
		zoomControl.setIsZoomOutEnabled(true);
		if (MAX_TEXT_SIZE >= nextTextSize) {
			txtPage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nextTextSize);
			currentTextSize = nextTextSize;
		}
		// For an increase the candidate is always at least MIN_TEXT_SIZE + 2, so this line leaves
		// zoom-out enabled.
		zoomControl.setIsZoomOutEnabled(nextTextSize >= MIN_TEXT_SIZE);
		zoomControl.setIsZoomInEnabled(nextTextSize <= MAX_TEXT_SIZE);
	}

	/**
	 * Refreshes the whole screen for the current pageNumber: field text, page text, navigation
	 * buttons, keyboard, focus, size and scroll. Every path that changes the page calls it
	 * afterward.
	 */
	private void showPage() {
		txtPageNum.setText(String.valueOf(pageNumber));
		txtPage.setText(getPageContents());
		// Disabling Previous on page 1 and Next on page 1430 is what keeps next() and previous(),
		// which do no bounds check of their own, inside the range of FILES.
		btnPrev.setEnabled(pageNumber != 1);
		btnNext.setEnabled(pageNumber != 1430);
		// After Go is pressed the soft keyboard would still cover the page, so it is dismissed on
		// every page change.
		hideKeyboard();
		// Focus moves to the page text so the page-number field no longer holds it.
		txtPage.requestFocus();
		// The size is reapplied on each page, which is how a size restored from saved state
		// reaches the text view when the activity is recreated.
		txtPage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentTextSize);
		// Without this, a new page would open at the scroll offset of the previous one.
		scrollView.scrollTo(0, 0);
	}

	/**
	 * Hides the soft keyboard for the window that holds the page-number field. The flag value 0
	 * requests no special hide behaviour.
	 */
	private void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txtPageNum.getWindowToken(), 0);
	}

	/**
	 * Parses the typed number and checks its range before changing pageNumber. On invalid input
	 * the current page and pageNumber stay unchanged and only a toast is shown.
	 */
	private void goToPage() {
		final int requestedPage;
		try {
			// parseInt accepts an optional sign, so "-5" parses and is then caught by the range
			// check. Text like "abc", an empty field, or a number beyond int range such as
			// "99999999999" throws instead.
			requestedPage = Integer.parseInt(txtPageNum.getText().toString());
		} catch (final NumberFormatException e) {
			// empty or non-numeric input
			pageError();
			return;
		}
		// For example, "0" and "1431" both show the error toast, while "25" sets pageNumber to 25
		// and redraws.
		if (requestedPage < 1 || requestedPage > 1430) {
			pageError();
		} else {
			// Only a number already checked to be in 1..1430 is stored, so the FILES index inside
			// getPageContents stays valid.
			pageNumber = requestedPage;
			showPage();
		}
	}

	/**
	 * No bounds check here; staying within 1430 relies on showPage disabling Next on the last
	 * page.
	 */
	private void next() {
		pageNumber = pageNumber + 1;
		showPage();
	}

	/**
	 * No bounds check here; staying at or above 1 relies on showPage disabling Previous on page 1.
	 */
	private void previous() {
		pageNumber = pageNumber - 1;
		showPage();
	}

	/**
	 * A long toast whose range text must match the 1..1430 check in goToPage.
	 */
	private void pageError() {
		Toast.makeText(this, "Please enter a number between 1 and 1430",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Reads the raw resource for the current page line by line and rebuilds it as one string,
	 * which showPage puts into txtPage.
	 */
	private String getPageContents() {
		// pageNumber must already be between 1 and 1430 here, because it is turned into an index
		// with pageNumber - 1.
		final InputStream inputStream = this.getResources().openRawResource(
				FILES[(int) (pageNumber - 1)]);
		// The reader decodes bytes with the platform default charset, which on Android is UTF-8.
		final BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream));
		final StringBuilder builder = new StringBuilder();
		String line;
		try {
			// readLine strips each line terminator, whether \n or \r\n, and the loop appends a
			// single \n instead. The result therefore always uses \n and ends with a newline,
			// unless the resource is empty, in which case the result is an empty string.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
				builder.append("\n");
			}
			reader.close();
		} catch (final Exception e) {
			// On a read failure this message is returned and shown in place of the page text.
			// Nothing is thrown to the caller.
			return("Error reading Page. Please report to author.");
		}
		return builder.toString();
	}

	/**
	 * Stores the page and text size under the same keys that onCreate checks with containsKey, so
	 * both come back after a rotation or process recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved as a long to match the getLong call used on restore. Reading it back with a getter
		// of another type would return the default instead.
		outState.putLong(PAGE_NO, pageNumber);
		outState.putFloat(CURR_TEXT_SIZE, currentTextSize);
	}
}
