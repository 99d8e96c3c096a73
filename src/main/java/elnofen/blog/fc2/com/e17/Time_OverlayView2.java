/*
 * Draws the current date and, in some formats, the time as text along a straight path over
 * DateCamera's camera view, with an optional second line of extraText beside it. The constructor
 * reads the camera view's size once into viewWidth and viewHeight and creates the shared Paint,
 * Paths and Handler. It also starts a Timer that every 10 seconds posts to the Handler, which
 * starts a new thread running a RefreshTask. Each onDraw call reads the clock afresh and builds
 * dateText from dateFormat and hourMode. It then sets typeface and colour from
 * DateCamera.selectedFontType and colorIndex, and picks a placement from DateCamera.dateLayout.
 * fitTextWidth and fitTextHeight shrink a size until a string fits 90% of the camera view's width
 * or height; they change the size of the one static textPaint as a side effect, which onDraw then
 * overwrites with their return value.
 */
package elnofen.blog.fc2.com.e17;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.RefreshTask;

/**
 * A View whose drawing is only this text. Every field is static, so a second instance replaces the
 * paint, paths, handler and timer the first one set up. The settings fields are read by onDraw at
 * each redraw, so changing one from outside takes effect on the next draw.
 */
public class Time_OverlayView2 extends View{

	// インスタンスに関するフィールド変数
	// 現在日時を取得するインスタンス
	public static Calendar calendar;
	// 描画文字列の為の変数
	public static int year;
	/**
	 * month holds Calendar.MONTH, which counts from 0 for January, so every format below prints
	 * month+1.
	 */
	public static int month;
	public static int dayOfMonth;
	// 時刻に対し、1指定なら24時間表示の　10指定なら12時間表示
	public static int hourMode = 1;
	// 描画文字列の為の変数
	public static int hour;
	/**
	 * minute is 0–59 from Calendar.MINUTE; onDraw adds a leading "0" for 0–9 so that minutes
	 * always show two digits.
	 */
	public static int minute;
	/**
	 * amPm is "am" or "pm" from Calendar.AM_PM and is only used as a prefix on the hour when
	 * hourMode is 10.
	 */
	public static String amPm;
	/**
	 * timeText holds the hour followed by ":" (with the amPm prefix in 12-hour mode); the minute
	 * is appended separately so each format can apply the zero padding itself.
	 */
	public static String timeText;
	// 描画する日付時刻の文字列
	public static String dateText;
	// 補足表示させる文字列
	public static String extraText;
	// 定期処理用 のタイマー
	public static Timer timer;
	// UIスレッドのハンドラ
	public static Handler uiHandler;
	// テキスト描画用のペイント
	public static Paint textPaint;
	// カラー指定用整数値
	public static int colorIndex = 1;
	// テキストサイズ
	public static float textSize;
	// 年月日形式の指定値（年月日の表示順）
	public static int dateFormat = 1;
	// 補足文字列を描画するなら真にする
	public static boolean showExtra = false;
	// オーバーレイビューの幅、高さ定義
	public static float viewWidth;
	/**
	 * Both sizes come from DateCamera.cameraView in the constructor and set every path margin in
	 * onDraw; onSizeChanged is empty, so they are not refreshed after a resize.
	 */
	public static float viewHeight;
	// テキスト色表示の切替（偽なら透明）
	public static boolean colorEnabled = true;
	// 日付テキスト描画用の各パス
	public static Path horizontalPath;
	/**
	 * horizontalPath carries the date for layouts 1–4 and verticalPath for 10, 20, 30 and 40; both
	 * are reset and rebuilt on each draw, so they hold nothing between frames.
	 */
	public static Path verticalPath;
	/**
	 * The two sub paths carry extraText on a line parallel to the date line, offset from it by 1.4
	 * × the text size.
	 */
	public static Path horizontalSubPath;
	public static Path verticalSubPath;

	/**
	 * Starting at fontSize, measures the string's advance with textPaint and multiplies the size
	 * by 0.95 until the advance is no more than 90% of the camera view's height, then returns that
	 * size. The advance is measured along the text, so comparing it with the height suits the
	 * vertical paths. Returns 0 for a null string or when any step throws, and leaves textPaint at
	 * the last size tried.
	 */
	public static float fitTextHeight(String str, float fontSize)
	{

		float FormatedPx = 0;
		if (str != null)
		{
			try
			{
				textPaint.setTextSize(fontSize);
				FormatedPx = textPaint.measureText(str);
				// Example: a height of 800 gives a limit of 720 px. A string measuring 800 px at
				// size 40 is retried at 38 (about 760 px if the advance scales with size), 36.1
				// (about 722) and 34.3 (about 686), so 34.3 is returned.
				float maxTextHeight = DateCamera.cameraView.getHeight() * 0.90f;
				// A string that already fits is returned at fontSize unchanged; the loop only
				// shrinks, never grows.
				while (FormatedPx > maxTextHeight)
				{
					fontSize *= 0.95f;
					textPaint.setTextSize(fontSize);
					FormatedPx = textPaint.measureText(str);
				}

				return fontSize;
			} catch (Exception e)
			{

			}
		}

		// Reached on null input or after an exception. Callers pass this straight to setTextSize,
		// so such text is drawn at size 0.
		return 0;
	}

	/**
	 * Same shrinking loop as fitTextHeight, but the limit is 90% of the camera view's width, for
	 * the horizontal paths. Returns 0 for null or on an exception.
	 */
	public static float fitTextWidth(String str, float fontSize)
	{

		float FormatedPx = 0;
		if (str != null)
		{
			try
			{
				textPaint.setTextSize(fontSize);
				FormatedPx = textPaint.measureText(str);
				// Example: a width of 1000 gives a 900 px limit. A date measuring 950 px at size
				// 30 drops to 28.5, about 902 px, then to about 27.1, about 857 px, which fits.
				float maxTextWidth = DateCamera.cameraView.getWidth() * 0.90f;
				while (FormatedPx > maxTextWidth)
				{
					fontSize *= 0.95f;
					textPaint.setTextSize(fontSize);
					FormatedPx = textPaint.measureText(str);
				}

				return fontSize;
			} catch (Exception e)
			{

			}
		}

		return 0;
	}
	// コンストラクタ
	public Time_OverlayView2(Context context)
	{
		// Delegates with no attributes, so all three constructors end in the three-argument one.
		this(context,null);
	}
	// コンストラクタ
	public Time_OverlayView2(Context context,AttributeSet attrs)
	{
		this(context,attrs,0);
	}

	// コンストラクタ
	public Time_OverlayView2(Context context,AttributeSet attrs,int defStyle)
	{
		// Only the context reaches View; attrs and defStyle are not passed on, so the superclass
		// applies no XML attributes given to this view.
		super(context);

		// ペインター
		textPaint=new Paint();
		// UI等の必要な設定を施す
		// ビューキャッシングを設定
		this.setDrawingCacheEnabled(true);
		// タイマーの必要な設定を施す
		// タイマーを生成
		timer=new Timer(false);
		// 画面ビューの幅と高さを設定
		viewWidth=DateCamera.cameraView.getWidth();
		// DateCamera.cameraView must already exist when this view is built. For a nonzero width,
		// the product divided by the width gives back the camera view's height.
		viewHeight=DateCamera.cameraView.getHeight()*DateCamera.cameraView.getWidth()/DateCamera.cameraView.getWidth();
		// パスをインスタンス化
		horizontalPath=new Path();
		verticalPath=new Path();
		horizontalSubPath=new Path();
		verticalSubPath=new Path();
		// UIスレッド操作用ハンドラをインスタンス化
		uiHandler=new Handler();
		// タイマー起動（10秒ごと）
		// UIハンドラはUIスレッド上でランナブルタスクを走らせる
		try
		{
			// Runs first with a delay of 0 and then every 10000 ms on the Timer's own thread; new
			// Timer(false) makes that thread a non-daemon thread.
			timer.schedule(new TimerTask()
			{
				public void run()
				{
					// uiHandler was created on the constructing thread's Looper, so the posted
					// Runnable runs there, and it in turn hands RefreshTask to a brand new thread
					// so that work leaves both the timer and UI threads.
					uiHandler
							.post(new Runnable()
							{
								public void run()
								{
									// A fresh thread is created on every tick, so a RefreshTask
									// that runs longer than 10 seconds overlaps the next one.
									new Thread(new RefreshTask()).start();
								}
							});
				}
			},0,10000);

			// ビューキャッシングを設定
			this.setDrawingCacheEnabled(true);
			this.setFocusable(true);
		} catch (IllegalStateException e)
		{
			// スケジュールに失敗した場合はタイマーを作り直す
			timer=null;
			// Timer.schedule throws IllegalStateException when the timer was cancelled or the task
			// already scheduled. This handler replaces the timer and schedules an equal task with
			// the same 0 ms delay and 10 s period; a second failure here is not caught and leaves
			// the constructor.
			timer=new Timer(false);
			timer.schedule(new TimerTask()
			{
				public void run()
				{
					uiHandler
							.post(new Runnable()
							{
								public void run()
								{
									new Thread(new RefreshTask()).start();
								}
							});
				}
			},0,10000);
			// ビューキャッシングを設定
			this.setDrawingCacheEnabled(true);
			this.setFocusable(true);
		}
	}

	/**
	 * Empty body, so viewWidth and viewHeight keep the camera view's size read in the constructor
	 * whatever happens to this view's size.
	 */
	@Override
	public void onSizeChanged(int w,int h,int oldw,int oldh)
	{
	}

	// ドローメソッド
	@Override
	public void onDraw(Canvas cv)
	{
		// Everything is rebuilt from the static settings as they are at the moment of drawing. A
		// new Calendar is read on each call, so the shown time is that of the redraw, not of the
		// last timer tick.
		super.onDraw(cv);
		// 値の再取得
		// 時刻を再取得
		calendar=Calendar.getInstance();
		// 時刻の整数値を取得
		year=calendar.get(Calendar.YEAR);
		month=calendar.get(Calendar.MONTH);
		dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);

		// 日付文字列を生成
		if(calendar.get(Calendar.AM_PM)==Calendar.AM)
		{
			amPm="am";
		}else
		{
			amPm="pm";
		}
		// hourMode 1 uses HOUR_OF_DAY (0–23) with no prefix. hourMode 10 uses HOUR (0–11, so noon
		// and midnight show as 0) with amPm in front: 21:07 gives timeText "pm9:" and then
		// "pm9:07". Any other value leaves timeText as the last draw left it, and before any draw
		// has set it the concatenation prints "null".
		if(hourMode==1)
		{
			hour=calendar.get(Calendar.HOUR_OF_DAY);
			// 文字列をセット
			timeText=hour+":";
		}else if(hourMode==10)
		{
			hour=calendar.get(Calendar.HOUR);
			// 文字列をセット
			timeText=amPm+hour+":";
		}
		minute=calendar.get(Calendar.MINUTE);
		// 日付文字列を生成（フォーマットに応じて）
		// 1 yyyy/mm/dd_hh:mm
		if(dateFormat==1)
		{
			// Only the minute is padded, never the hour: hour 9 with minute 5 gives "9:05", and
			// with minute 15 gives "9:15".
			if(minute>=0&&minute<=9)
			{
				dateText=year+"/"+(month+1)+
						"/"+dayOfMonth+"_"+
						timeText+"0"+minute;

			}else
			{
				dateText=year+"/"+(month+1)+
						"/"+dayOfMonth+"_"+
						timeText+minute;
			}
			// 2 mm/dd/yyyy_hh:mm
		}else if(dateFormat==2)
		{
			if(minute>=0&&minute<=9)
			{
				dateText=(month+1)+"/"+dayOfMonth+"/"+year+
						"_"+timeText+"0"+minute;
			}else
			{
				dateText=(month+1)+"/"+dayOfMonth+"/"+year+
						"_"+timeText+minute;
			}
			// 3 dd/mm/yyyy_hh:mm
		}else if(dateFormat==3)
		{
			if(minute>=0&&minute<=9)
			{
				dateText=dayOfMonth+"/"+(month+1)+"/"+year+
						"_"+timeText+"0"+minute;
			}else
			{
				dateText=dayOfMonth+"/"+(month+1)+"/"+year+
						"_"+timeText+minute;
			}
			// 4 yyyy/mm/dd
		}else if(dateFormat==4)
		{
			// Formats 4–8 contain no time at all, so hourMode and the minute padding make no
			// visible difference for them.
			dateText=year+"/"+(month+1)+
					"/"+dayOfMonth;
			// 5 mm/dd/yyyy
		}else if(dateFormat==5)
		{
			dateText=(month+1)+"/"+dayOfMonth+"/"+year;
			// 6 dd/mm/yyyy
		}else if(dateFormat==6)
		{
			dateText=dayOfMonth+"/"+(month+1)+"/"+year;
			// 7 mm/dd
		}else if(dateFormat==7)
		{
			dateText=(month+1)+"/"+dayOfMonth;
			// 8 dd/mm
		}else if(dateFormat==8)
		{
			dateText=dayOfMonth+"/"+(month+1);
		}else if(dateFormat==9)
		{
			// Formats 9–11 put the time first, then "_", then the date in the orders of formats
			// 1–3.
			if(minute>=0&&minute<=9)
			{
				dateText=timeText+
						"0"+minute+"_"+
						year+"/"+
						(month+1)+
						"/"+dayOfMonth;
			}else
			{
				dateText=timeText+
						minute+"_"+
						year+"/"+
						(month+1)+
						"/"+dayOfMonth;
			}
		}else if(dateFormat==10)
		{
			if(minute>=0&&minute<=9)
			{
				dateText=timeText+
						"0"+minute+"_"+(month+1)+
						"/"+dayOfMonth+"/"+year;
			}else
			{
				dateText=timeText+minute+"_"+(month+1)+
						"/"+dayOfMonth+"/"+year;
			}
		}else if(dateFormat==11)
		{
			// This is the last handled format. A dateFormat outside 1–11 leaves dateText as the
			// previous draw set it, or null before the first.
			if(minute>=0&&minute<=9)
			{
				dateText=timeText+"0"+
						minute+"_"+
						dayOfMonth+
						"/"+(month+1)+"/"+
						year;

			}else
			{
				dateText=timeText+
						minute+"_"+
						dayOfMonth+
						"/"+(month+1)+"/"+
						year;
			}
		}
		// テキストの描画設定
		// テキストの位置は、まずパスを生成し、そのパスに沿うように描かれる
		textPaint.setTextSize(textSize);
		// 線を滑らかにするためのアンチエイリアス設定
		textPaint.setAntiAlias(true);
		// 書体の設定
		if(DateCamera.selectedFontType==0)
		{
			// selectedFontType 0–4 picks DEFAULT, DEFAULT_BOLD, SERIF, SANS_SERIF or MONOSPACE,
			// and any other value falls back to DEFAULT, so each draw sets some typeface.
			textPaint.setTypeface(Typeface.DEFAULT);
		}else
		{
			if(DateCamera.selectedFontType==1)
			{
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			}else
			{
				if(DateCamera.selectedFontType==2)
				{
					textPaint.setTypeface(Typeface.SERIF);
				}else
				{
					if(DateCamera.selectedFontType==3)
					{
						textPaint.setTypeface(Typeface.SANS_SERIF);
					}else
					{
						if(DateCamera.selectedFontType==4)
						{
							textPaint.setTypeface(Typeface.MONOSPACE);
						}else
						{
							// インデックスがいずれも該当しない場合
							textPaint.setTypeface(Typeface.DEFAULT);
						}
					}
				}
			}
		}
		if(colorEnabled==false)
		{
			// With colorEnabled false the paths and sizes are still computed and the text is still
			// drawn, but with alpha 0, so nothing shows.
			textPaint.setColor(Color.argb(0,0,0,0));
		}else
		{
			// カスタマイズされたカラーリングチェック
			if(colorIndex==1)
			{
				// colorIndex 1–11 select fixed opaque ARGB colours (alpha FF), and 0 takes
				// DateCamera.focusColor. Any other value sets no colour, so the paint keeps the
				// colour from the last draw or a new Paint's default.
				textPaint.setColor(0xFFFFC800);
			}else
			{
				if(colorIndex==2)
				{
					textPaint.setColor(0xFFFF0000);
				}else
				{
					if(colorIndex==3)
					{
						textPaint.setColor(0xFF000000);
					}else
					{
						if(colorIndex==4)
						{
							textPaint.setColor(0xFFFFFFFF);
						}else
						{
							if(colorIndex==5)
							{
								textPaint.setColor(0xFF00FF00);
							}else
							{
								if(colorIndex==6)
								{
									textPaint.setColor(0xFF0000FF);
								}else
								{
									if(colorIndex==7)
									{
										textPaint.setColor(0xFFFFFF00);
									}else
									{
										if(colorIndex==8)
										{
											textPaint.setColor(0xFF00FFFF);
										}else
										{
											if(colorIndex==9)
											{
												textPaint.setColor(0xFFFF00FF);
											}else
											{
												if(colorIndex==10)
												{
													textPaint.setColor(0xFF808080);
												}else
												{
													if(colorIndex==11)
													{
														textPaint.setColor(0xFFFF69B4);
													}else
													{
														// カラーインデックスが0の場合、フォーカスカラーを設定
														if(colorIndex==0)
														{
															textPaint.setColor(DateCamera.focusColor);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//************************************************************//
		// 通常時のパス設定値（パスに沿わせて流し文字）
		//************************************************************//
		// 表示向きに応じたパスに使用する為の値
		final float PATHSTART_HORIZONTALLEFT_MARGIN=0.05f*viewWidth;
		// Example for a 1000 × 800 view: horizontal paths run from x 50 to x 960, the bottom line
		// sits at y 760 and the top line at y 40, and vertical paths run from y 40 down to y 760.
		final float PATHEND_HORIZONTALRIGHT_MARGIN=0.96f*viewWidth;
		final float PATHSTART_VERTICALBOTTOM_MARGIN=viewHeight*0.95f;
		final float PATHEND_VERTICALTOP_MARGIN=viewHeight*0.05f;
		// This is a factor of 1, so DateCamera.fifthTextSize shifts the right-hand vertical line
		// left by exactly that many pixels.
		final float OFFSET_PARAM=1;
		// 日付テキスト（時刻更新）線のパス設定 右方向
		final float PATHHORIZONTAL_RIGHTSTART_MARGIN=viewHeight*0.05f;
		// Example: width 1000 and fifthTextSize 60 put the right-hand vertical line at 990 − 60 =
		// 930. This value and the LEFTEND one below are equal, and layouts 20 and 30 each use one
		// of them.
		final float PATHVERTICALBOTTOM_RIGHTEND_MARGIN=viewWidth*0.99f-OFFSET_PARAM*DateCamera.fifthTextSize;
		// 日付テキスト（時刻更新）線のパス設定 左方向
		final float PATHHORIZONTAL_LEFTSTART_MARGIN=viewHeight*0.05f;
		// The RIGHTSTART and LEFTSTART y values are both 0.05 × height, the same as the top of the
		// vertical paths, so layouts 3 and 4 share one line and differ only in alignment.
		final float PATHVERTICALBOTTOM_LEFTEND_MARGIN=viewWidth*0.99f-OFFSET_PARAM*DateCamera.fifthTextSize;
		// 表示向きに応じた表示設定
		if(DateCamera.dateLayout==1)
		{
			// dateLayout picks one of eight placements: 1 and 2 on the bottom line, 3 and 4 on the
			// top line, 10 and 40 vertical at the left, 20 and 30 vertical at the right. Layout 1
			// is the bottom line, left-aligned.
			horizontalPath.reset();
			horizontalPath.moveTo(
					PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
			horizontalPath.lineTo(
					PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
			// キャンバスを使用して描画
			// サイズの微調整を施す(テキストをフィットさせるエリア指定を施す)
			// The date is fitted before it is drawn. Without this, a long format on a narrow view
			// would run past the end of the path and be clipped.
			textPaint.setTextSize(fitTextWidth(dateText,textSize));
			// LEFT alignment starts the text at the path's first point, here x = 0.05 × width; the
			// RIGHT alignment used by other layouts ends it at the path's last point.
			textPaint.setTextAlign(Paint.Align.LEFT);
			// 日付テキストを描画
			cv.drawTextOnPath(dateText,horizontalPath,0,0,textPaint);
			// 日付テキスト線より上側に、補足日付テキストを描画
			if(showExtra==true)
			{
				// The extra line is drawn only when textSize equals one of DateCamera's five sizes
				// exactly, as a float comparison; for any other textSize nothing is drawn. Each
				// branch uses the constant it just matched, so the offset is 1.4 × textSize, e.g.
				// 56 px above the date line for textSize 40, which puts it at y 704 on an 800-high
				// view. Any exception here is discarded and the date already drawn stays.
				try
				{
					// 大きさ：普通オーバーレイ
					// 追加描画時はテキストの表示、表示場所移動を行う
					if(textSize==DateCamera.firstTextSize)
					{
						// サイズの微調整テキスト
						textPaint.setTextSize(fitTextWidth(extraText,textSize));
						// extraText is fitted on its own, so the two lines can end up at different
						// sizes, while the 1.4 × offset comes from the unshrunk textSize.
						horizontalSubPath.reset();
						// テキストの位置を 日付テキスト線の1.4行分 上にずらす
						horizontalSubPath.moveTo(
								PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.firstTextSize);
						horizontalSubPath.lineTo(
								PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.firstTextSize);
						cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
					}else
					{
						if(textSize==DateCamera.secondTextSize)
						{
							textPaint.setTextSize(fitTextWidth(extraText,textSize));
							horizontalSubPath.reset();
							horizontalSubPath.moveTo(
									PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.secondTextSize);
							horizontalSubPath.lineTo(
									PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.secondTextSize);
							cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
						}else
						{
							if(textSize==DateCamera.thirdTextSize)
							{
								textPaint.setTextSize(fitTextWidth(extraText,textSize));
								horizontalSubPath.reset();
								horizontalSubPath.moveTo(
										PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.thirdTextSize);
								horizontalSubPath.lineTo(
										PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.thirdTextSize);
								cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
							}else
							{
								if(textSize==DateCamera.fourthTextSize)
								{
									textPaint.setTextSize(fitTextWidth(extraText,textSize));
									horizontalSubPath.reset();
									horizontalSubPath.moveTo(
											PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fourthTextSize);
									horizontalSubPath.lineTo(
											PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fourthTextSize);
									cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
								}else
								{
									if(textSize==DateCamera.fifthTextSize)
									{
										textPaint.setTextSize(fitTextWidth(extraText,textSize));
										horizontalSubPath.reset();
										horizontalSubPath.moveTo(
												PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fifthTextSize);
										horizontalSubPath.lineTo(
												PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fifthTextSize);
										cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
									}
								}
							}

						}
					}
				} catch (Exception e)
				{
					// 例外は無視する

				}
			}
		}else
		{
			if(DateCamera.dateLayout==10)
			{
				// Layout 10 is a vertical line at x = 0.05 × width, built from top to bottom, so
				// the text reads downward with its glyphs on the path's right side. RIGHT
				// alignment puts the end of the text at the bottom point.
				verticalPath.reset();
				verticalPath.moveTo(
						PATHSTART_HORIZONTALLEFT_MARGIN, PATHEND_VERTICALTOP_MARGIN);
				verticalPath.lineTo(
						PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
				// サイズの微調整テキスト
				// The path is vertical, so the text is fitted to the view's height.
				textPaint.setTextSize(fitTextHeight(dateText,textSize));
				textPaint.setTextAlign(Paint.Align.RIGHT);
				// 日付テキストを描画
				cv.drawTextOnPath(dateText,verticalPath,0,0,textPaint);
				// 日付テキスト線より右側に補足日付を描画
				if(showExtra==true)
				{
					// The extra line goes 1.4 × textSize to the right (x plus the offset), the
					// side the date's glyphs extend to, e.g. 50 + 56 = 106 for a 1000-wide view
					// and textSize 40.
					try
					{
						// 追加描画時はテキストの表示、表示場所移動を行う
						if(textSize==DateCamera.firstTextSize)
						{
							// 日付テキストより、右に一定分（1.4行分）ずらす。
							textPaint.setTextSize(fitTextHeight(extraText,textSize));
							verticalSubPath.reset();
							// 補足テキストを日付テキストから1.4行分だけ ずらす
							verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.firstTextSize, PATHEND_VERTICALTOP_MARGIN);
							verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.firstTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
							// ずらした位置に補足テキストを描画
							cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
						}else
						{
							if(textSize==DateCamera.secondTextSize)
							{
								textPaint.setTextSize(fitTextHeight(extraText,textSize));
								verticalSubPath.reset();
								// 補足テキストを日付テキストから1.4行分だけ ずらす
								verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.secondTextSize, PATHEND_VERTICALTOP_MARGIN);
								verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.secondTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
								cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
							}else
							{
								if(textSize==DateCamera.thirdTextSize)
								{
									textPaint.setTextSize(fitTextHeight(extraText,textSize));
									verticalSubPath.reset();
									// 補足テキストを日付テキストから1.4行分だけ ずらす
									verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.thirdTextSize, PATHEND_VERTICALTOP_MARGIN);
									verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.thirdTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
									cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
								}else
								{
									if(textSize==DateCamera.fourthTextSize)
									{
										textPaint.setTextSize(fitTextHeight(extraText,textSize));
										verticalSubPath.reset();
										// 補足テキストを日付テキストから1.4行分だけ ずらす
										verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fourthTextSize, PATHEND_VERTICALTOP_MARGIN);
										verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fourthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
										cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
									}else
									{
										if(textSize==DateCamera.fifthTextSize)
										{
											textPaint.setTextSize(fitTextHeight(extraText,textSize));
											verticalSubPath.reset();
											// 補足テキストを日付テキストから1.4行分だけ ずらす
											verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fifthTextSize, PATHEND_VERTICALTOP_MARGIN);
											verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fifthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
											cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
										}
									}
								}
							}
						}
					} catch (Exception e)
					{
						// 例外は無視する

					}

				}
			}else
			{
				if(DateCamera.dateLayout==2)
				{
					// Layout 2 uses the same bottom line as layout 1 but RIGHT alignment, so the
					// date ends at x = 0.96 × width.
					horizontalPath.reset();
					horizontalPath.moveTo(
							PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
					horizontalPath.lineTo(
							PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
					// キャンバスを使用して描画
					// テキスト終点をパスの終了点に合わせる（右揃え）
					textPaint.setTextSize(fitTextWidth(dateText,textSize));
					textPaint.setTextAlign(Paint.Align.RIGHT);
					// 日付テキストを描画
					cv.drawTextOnPath(dateText,horizontalPath,0,0,textPaint);
					// 日付テキスト線より上側に、補足日付テキストを描画
					if(showExtra==true)
					{
						// Same extra-line rule as layout 1: 1.4 × textSize above the bottom line,
						// and only for an exact match with one of the five sizes.
						try
						{
							// 大きさ：普通オーバーレイ
							// 追加描画時はテキストの表示、表示場所移動を行う
							if(textSize==DateCamera.firstTextSize)
							{
								textPaint.setTextSize(fitTextWidth(extraText,textSize));
								horizontalSubPath.reset();
								// テキストの位置を 日付テキスト線の1.4行分 上にずらす
								horizontalSubPath.moveTo(
										PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.firstTextSize);
								horizontalSubPath.lineTo(
										PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.firstTextSize);
								cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
							}else
							{
								if(textSize==DateCamera.secondTextSize)
								{
									textPaint.setTextSize(fitTextWidth(extraText,textSize));
									horizontalSubPath.reset();
									horizontalSubPath.moveTo(
											PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.secondTextSize);
									horizontalSubPath.lineTo(
											PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.secondTextSize);
									cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
								}else
								{
									if(textSize==DateCamera.thirdTextSize)
									{
										textPaint.setTextSize(fitTextWidth(extraText,textSize));
										horizontalSubPath.reset();
										horizontalSubPath.moveTo(
												PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.thirdTextSize);
										horizontalSubPath.lineTo(
												PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.thirdTextSize);
										cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
									}else
									{
										if(textSize==DateCamera.fourthTextSize)
										{
											textPaint.setTextSize(fitTextWidth(extraText,textSize));
											horizontalSubPath.reset();
											horizontalSubPath.moveTo(
													PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fourthTextSize);
											horizontalSubPath.lineTo(
													PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fourthTextSize);
											cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
										}else
										{
											if(textSize==DateCamera.fifthTextSize)
											{
												textPaint.setTextSize(fitTextWidth(extraText,textSize));
												horizontalSubPath.reset();
												horizontalSubPath.moveTo(
														PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fifthTextSize);
												horizontalSubPath.lineTo(
														PATHEND_HORIZONTALRIGHT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN-1.4f*DateCamera.fifthTextSize);
												cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
											}
										}
									}
								}

							}
						} catch (Exception e)
						{
							// 例外は無視する

						}
					}
				}else
				{
					if(DateCamera.dateLayout==20)
					{
						// At x 0.99 × width minus the largest text size, so a line of that
						// size still fits left of the right edge.
						verticalPath.reset();
						verticalPath.moveTo(
								PATHVERTICALBOTTOM_RIGHTEND_MARGIN, PATHEND_VERTICALTOP_MARGIN);
						verticalPath.lineTo(
								PATHVERTICALBOTTOM_RIGHTEND_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
						// サイズの微調整テキスト
						textPaint.setTextSize(fitTextHeight(dateText,textSize));
						// As in layout 10, RIGHT alignment ends the text at the bottom point of
						// the vertical line.
						textPaint.setTextAlign(Paint.Align.RIGHT);

						// 日付テキストを描画
						cv.drawTextOnPath(dateText,verticalPath,0,0,textPaint);
						// 日付テキスト線より左側に補足日付を描画
						if(showExtra==true)
						{
							// Here the extra line is shifted left, x − 1.4 × textSize, e.g. 930 −
							// 56 = 874, so it lies on the side of the date line away from the
							// right edge.
							try
							{
								// 大きさ：普通オーバーレイ
								// 追加描画時はテキストの表示、表示場所移動を行う
								if(textSize==DateCamera.firstTextSize)
								{
									// 日付テキストより、左に一定分（1.4行分）ずらす。
									textPaint.setTextSize(fitTextHeight(extraText,textSize));
									verticalSubPath.reset();
									// 補足テキストを日付テキストから1.4行分だけ ずらす
									verticalSubPath.moveTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.firstTextSize, PATHEND_VERTICALTOP_MARGIN);
									verticalSubPath.lineTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.firstTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
									// ずらした位置に補足テキストを描画
									cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
								}else
								{
									if(textSize==DateCamera.secondTextSize)
									{
										textPaint.setTextSize(fitTextHeight(extraText,textSize));
										verticalSubPath.reset();
										// 補足テキストを日付テキストから1.4行分だけ ずらす
										verticalSubPath.moveTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.secondTextSize, PATHEND_VERTICALTOP_MARGIN);
										verticalSubPath.lineTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.secondTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
										cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
									}else
									{
										if(textSize==DateCamera.thirdTextSize)
										{
											textPaint.setTextSize(fitTextHeight(extraText,textSize));
											verticalSubPath.reset();
											// 補足テキストを日付テキストから1.4行分だけ ずらす
											verticalSubPath.moveTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.thirdTextSize, PATHEND_VERTICALTOP_MARGIN);
											verticalSubPath.lineTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.thirdTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
											cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
										}else
										{
											if(textSize==DateCamera.fourthTextSize)
											{
												textPaint.setTextSize(fitTextHeight(extraText,textSize));
												verticalSubPath.reset();
												// 補足テキストを日付テキストから1.4行分だけ ずらす
												verticalSubPath.moveTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.fourthTextSize, PATHEND_VERTICALTOP_MARGIN);
												verticalSubPath.lineTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.fourthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
												cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
											}else
											{
												if(textSize==DateCamera.fifthTextSize)
												{
													textPaint.setTextSize(fitTextHeight(extraText,textSize));
													verticalSubPath.reset();
													// 補足テキストを日付テキストから1.4行分だけ ずらす
													verticalSubPath.moveTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.fifthTextSize, PATHEND_VERTICALTOP_MARGIN);
													verticalSubPath.lineTo(PATHVERTICALBOTTOM_RIGHTEND_MARGIN-1.4f*DateCamera.fifthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
													cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
												}
											}
										}
									}

								}
							} catch (Exception e)
							{
								// 例外は無視する

							}
						}
					}else
					{
						if(DateCamera.dateLayout==3)
						{
							// Layout 3 places the date on the top line, y = 0.05 × height, with
							// RIGHT alignment. Its extra line goes below rather than above.
							horizontalPath.reset();
							horizontalPath.moveTo(
									PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN);
							horizontalPath.lineTo(
									PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN);
							// キャンバスを使用して描画
							// テキスト終点をパスの終了点に合わせる（右揃え）
							textPaint.setTextSize(fitTextWidth(dateText,textSize));
							textPaint.setTextAlign(Paint.Align.RIGHT);
							// 日付テキストを描画
							cv.drawTextOnPath(dateText,horizontalPath,0,0,textPaint);
							// 日付テキスト線より下側に、補足日付テキストを描画
							if(showExtra==true)
							{
								// The extra line's y is the top line plus 1.4 × textSize, e.g. 40
								// + 56 = 96 for height 800 and textSize 40.
								try
								{
									// 大きさ：普通オーバーレイ
									// 追加描画時はテキストの表示、表示場所移動を行う
									if(textSize==DateCamera.firstTextSize)
									{
										textPaint.setTextSize(fitTextWidth(extraText,textSize));
										horizontalSubPath.reset();
										horizontalSubPath.moveTo(
												PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.firstTextSize);
										horizontalSubPath.lineTo(
												PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.firstTextSize);
										cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
									}else
									{
										if(textSize==DateCamera.secondTextSize)
										{
											textPaint.setTextSize(fitTextWidth(extraText,textSize));
											horizontalSubPath.reset();
											horizontalSubPath.moveTo(
													PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.secondTextSize);
											horizontalSubPath.lineTo(
													PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.secondTextSize);
											cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
										}else
										{
											if(textSize==DateCamera.thirdTextSize)
											{
												textPaint.setTextSize(fitTextWidth(extraText,textSize));
												horizontalSubPath.reset();
												horizontalSubPath.moveTo(
														PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.thirdTextSize);
												horizontalSubPath.lineTo(
														PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.thirdTextSize);
												cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
											}else
											{
												if(textSize==DateCamera.fourthTextSize)
												{
													textPaint.setTextSize(fitTextWidth(extraText,textSize));
													horizontalSubPath.reset();
													horizontalSubPath.moveTo(
															PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.fourthTextSize);
													horizontalSubPath.lineTo(
															PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.fourthTextSize);
													cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
												}else
												{
													if(textSize==DateCamera.fifthTextSize)
													{
														textPaint.setTextSize(fitTextWidth(extraText,textSize));
														horizontalSubPath.reset();
														horizontalSubPath.moveTo(
																PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.fifthTextSize);
														horizontalSubPath.lineTo(
																PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_RIGHTSTART_MARGIN+1.4f*DateCamera.fifthTextSize);
														cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
													}
												}
											}
										}

									}
								} catch (Exception e)
								{
									// 例外は無視する

								}
							}
						}else
						{
							if(DateCamera.dateLayout==30)
							{
								// Layout 30 shares layout 20's right-edge x but uses LEFT
								// alignment, so the text starts at the top point and runs down.
								verticalPath.reset();
								verticalPath.moveTo(
										PATHVERTICALBOTTOM_LEFTEND_MARGIN, PATHEND_VERTICALTOP_MARGIN);
								verticalPath.lineTo(
										PATHVERTICALBOTTOM_LEFTEND_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
								// サイズの微調整テキスト
								textPaint.setTextSize(fitTextHeight(dateText,textSize));
								textPaint.setTextAlign(Paint.Align.LEFT);

								// 日付テキストを描画
								cv.drawTextOnPath(dateText,verticalPath,0,0,textPaint);
								// 日付テキスト線より左側に補足日付を描画
								if(showExtra==true)
								{
									// As in layout 20, the extra line sits 1.4 × textSize to the
									// left of the date line.
									try
									{
										// 大きさ：普通オーバーレイ
										// 追加描画時はテキストの表示、表示場所移動を行う
										if(textSize==DateCamera.firstTextSize)
										{
											// 日付テキストより、左に一定分（1.4行分）ずらす。
											textPaint.setTextSize(fitTextHeight(extraText,textSize));
											verticalSubPath.reset();
											// 補足テキストを日付テキストから1.4行分だけ ずらす
											verticalSubPath.moveTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.firstTextSize, PATHEND_VERTICALTOP_MARGIN);
											verticalSubPath.lineTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.firstTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
											// ずらした位置に補足テキストを描画
											cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
										}else
										{
											if(textSize==DateCamera.secondTextSize)
											{
												textPaint.setTextSize(fitTextHeight(extraText,textSize));
												verticalSubPath.reset();
												// 補足テキストを日付テキストから1.4行分だけ ずらす
												verticalSubPath.moveTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.secondTextSize, PATHEND_VERTICALTOP_MARGIN);
												verticalSubPath.lineTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.secondTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
												cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
											}else
											{
												if(textSize==DateCamera.thirdTextSize)
												{
													textPaint.setTextSize(fitTextHeight(extraText,textSize));
													verticalSubPath.reset();
													// 補足テキストを日付テキストから1.4行分だけ ずらす
													verticalSubPath.moveTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.thirdTextSize, PATHEND_VERTICALTOP_MARGIN);
													verticalSubPath.lineTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.thirdTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
													cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
												}else
												{
													if(textSize==DateCamera.fourthTextSize)
													{
														textPaint.setTextSize(fitTextHeight(extraText,textSize));
														verticalSubPath.reset();
														// 補足テキストを日付テキストから1.4行分だけ ずらす
														verticalSubPath.moveTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.fourthTextSize, PATHEND_VERTICALTOP_MARGIN);
														verticalSubPath.lineTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.fourthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
														cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
													}else
													{
														if(textSize==DateCamera.fifthTextSize)
														{
															textPaint.setTextSize(fitTextHeight(extraText,textSize));
															verticalSubPath.reset();
															// 補足テキストを日付テキストから1.4行分だけ ずらす
															verticalSubPath.moveTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.fifthTextSize, PATHEND_VERTICALTOP_MARGIN);
															verticalSubPath.lineTo(PATHVERTICALBOTTOM_LEFTEND_MARGIN-1.4f*DateCamera.fifthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
															cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
														}
													}
												}
											}

										}
									} catch (Exception e)
									{
										// 例外は無視する

									}
								}
							}else
							{
								if(DateCamera.dateLayout==4)
								{
									// Layout 4 uses the same top line as layout 3 but LEFT
									// alignment, so the date starts at x = 0.05 × width.
									horizontalPath.reset();
									horizontalPath.moveTo(
											PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN);
									horizontalPath.lineTo(
											PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN);
									// キャンバスを使用して描画
									textPaint.setTextSize(fitTextWidth(dateText,textSize));
									textPaint.setTextAlign(Paint.Align.LEFT);

									// 日付テキストを描画
									cv.drawTextOnPath(dateText,horizontalPath,0,0,textPaint);
									// 日付テキスト線より下側に、補足日付テキストを描画
									if(showExtra==true)
									{
										// The extra line goes 1.4 × textSize below the top line,
										// as in layout 3.
										try
										{
											// 大きさ：普通オーバーレイ
											// 追加描画時はテキストの表示、表示場所移動を行う
											if(textSize==DateCamera.firstTextSize)
											{
												textPaint.setTextSize(fitTextWidth(extraText,textSize));
												horizontalSubPath.reset();
												horizontalSubPath.moveTo(
														PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.firstTextSize);
												horizontalSubPath.lineTo(
														PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.firstTextSize);
												cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
											}else
											{
												if(textSize==DateCamera.secondTextSize)
												{
													textPaint.setTextSize(fitTextWidth(extraText,textSize));
													horizontalSubPath.reset();
													horizontalSubPath.moveTo(
															PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.secondTextSize);
													horizontalSubPath.lineTo(
															PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.secondTextSize);
													cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
												}else
												{
													if(textSize==DateCamera.thirdTextSize)
													{
														textPaint.setTextSize(fitTextWidth(extraText,textSize));
														horizontalSubPath.reset();
														horizontalSubPath.moveTo(
																PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.thirdTextSize);
														horizontalSubPath.lineTo(
																PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.thirdTextSize);
														cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
													}else
													{
														if(textSize==DateCamera.fourthTextSize)
														{
															textPaint.setTextSize(fitTextWidth(extraText,textSize));
															horizontalSubPath.reset();
															horizontalSubPath.moveTo(
																	PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.fourthTextSize);
															horizontalSubPath.lineTo(
																	PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.fourthTextSize);
															cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
														}else
														{
															if(textSize==DateCamera.fifthTextSize)
															{
																textPaint.setTextSize(fitTextWidth(extraText,textSize));
																horizontalSubPath.reset();
																horizontalSubPath.moveTo(
																		PATHSTART_HORIZONTALLEFT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.fifthTextSize);
																horizontalSubPath.lineTo(
																		PATHEND_HORIZONTALRIGHT_MARGIN, PATHHORIZONTAL_LEFTSTART_MARGIN+1.4f*DateCamera.fifthTextSize);
																cv.drawTextOnPath(extraText,horizontalSubPath,0,0,textPaint);
															}
														}
													}
												}

											}
										} catch (Exception e)
										{
											// 例外は無視する

										}
									}
								}else
								{
									// A dateLayout other than the eight handled values draws no
									// text at all.
									if(DateCamera.dateLayout==40)
									{
										// Layout 40 uses layout 10's left vertical line but LEFT
										// alignment, so the date starts at the top point.
										verticalPath.reset();
										verticalPath.moveTo(
												PATHSTART_HORIZONTALLEFT_MARGIN, PATHEND_VERTICALTOP_MARGIN);
										verticalPath.lineTo(
												PATHSTART_HORIZONTALLEFT_MARGIN, PATHSTART_VERTICALBOTTOM_MARGIN);
										// サイズの微調整テキスト
										textPaint.setTextSize(fitTextHeight(dateText,textSize));
										textPaint.setTextAlign(Paint.Align.LEFT);

										// 日付テキストを描画
										cv.drawTextOnPath(dateText,verticalPath,0,0,textPaint);
										// 日付テキスト線より右側に補足日付を描画
										if(showExtra==true)
										{
											// The extra line is placed 1.4 × textSize to the right
											// of the date line, as in layout 10.
											try
											{
												// 大きさ：普通オーバーレイ
												// 追加描画時はテキストの表示、表示場所移動を行う
												if(textSize==DateCamera.firstTextSize)
												{
													// 日付テキストより、右に一定分（1.4行分）ずらす。
													textPaint.setTextSize(fitTextHeight(extraText,textSize));
													verticalSubPath.reset();
													// 補足テキストを日付テキストから1.4行分だけ ずらす
													verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.firstTextSize, PATHEND_VERTICALTOP_MARGIN);
													verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.firstTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
													// ずらした位置に補足テキストを描画
													cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
												}else
												{
													if(textSize==DateCamera.secondTextSize)
													{
														textPaint.setTextSize(fitTextHeight(extraText,textSize));
														verticalSubPath.reset();
														// 補足テキストを日付テキストから1.4行分だけ ずらす
														verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.secondTextSize, PATHEND_VERTICALTOP_MARGIN);
														verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.secondTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
														cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
													}else
													{
														if(textSize==DateCamera.thirdTextSize)
														{
															textPaint.setTextSize(fitTextHeight(extraText,textSize));
															verticalSubPath.reset();
															// 補足テキストを日付テキストから1.4行分だけ ずらす
															verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.thirdTextSize, PATHEND_VERTICALTOP_MARGIN);
															verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.thirdTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
															cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
														}else
														{
															if(textSize==DateCamera.fourthTextSize)
															{
																textPaint.setTextSize(fitTextHeight(extraText,textSize));
																verticalSubPath.reset();
																// 補足テキストを日付テキストから1.4行分だけ ずらす
																verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fourthTextSize, PATHEND_VERTICALTOP_MARGIN);
																verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fourthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
																cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
															}else
															{
																if(textSize==DateCamera.fifthTextSize)
																{
																	textPaint.setTextSize(fitTextHeight(extraText,textSize));
																	verticalSubPath.reset();
																	// 補足テキストを日付テキストから1.4行分だけ ずらす
																	verticalSubPath.moveTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fifthTextSize, PATHEND_VERTICALTOP_MARGIN);
																	verticalSubPath.lineTo(PATHSTART_HORIZONTALLEFT_MARGIN+1.4f*DateCamera.fifthTextSize, PATHSTART_VERTICALBOTTOM_MARGIN);
																	cv.drawTextOnPath(extraText,verticalSubPath,0,0,textPaint);
																}
															}
														}
													}

												}
											} catch (Exception e)
											{
												// 例外は無視する

											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
