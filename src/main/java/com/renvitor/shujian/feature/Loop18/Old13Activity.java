/*
 * Defines an activity whose only lifecycle work is inflating its layout in onCreate, plus a set of
 * independent public methods that each build a short string and write it to a fixed file. The
 * strings are a summed time in seconds shown as minutes and seconds, the current year minus a
 * constant with "-01-01" after it, the display width in inches, or the process name. The methods
 * share no fields and need no call order. Each one writes only when its target file already
 * exists, and each catches and prints IOException instead of passing it on.
 */
package com.renvitor.shujian.feature.Loop18;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Old13Activity extends Activity {
	/**
	 * On API 28 and later this only calls Application.getProcessName() and writes nothing. Below
	 * 28 it reads the process command line from /proc and writes it, with "7397" after it, to
	 * /sdcard/pid_7397.txt.
	 */
	public void writePidRecord() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				// /proc/<pid>/cmdline holds the process's argument strings. readLine returns the
				// text up to the first line break, or null for an empty file, in which case the
				// written text becomes "null7397".
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_7397.txt");
				// The target is never created here, so when it is missing the method returns
				// without writing.
				if (file_prefs.exists()) {
					try {
						// Opening a FileWriter without an append flag truncates the existing file,
						// so append() below adds to an emptied file rather than after earlier
						// content.
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"7397");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 65 + 141 = 206 seconds, and 206/60 = 3 with 206%60 = 26, so the text "3分26秒" is written
	 * followed by "206".
	 */
	public void writeDurationRecord206() {
		int m =1*60+5;
		int s =2*60+21;
		int allm =m+s;
		String duration = allm/60+"分"+allm%60+"秒";
		// This is a relative path, resolved against the process's working directory and not
		// against /sdcard.
		File file_prefs = new File("birth_206");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(duration+"206");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 3409 from the year text produced by SimpleDateFormat and builds "<result>-01-01"
	 * with "3409" after it. For any year below 3409 the result is negative, so the text starts
	 * with a minus sign.
	 */
	public void writeBirthYearRecord3409() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (3409);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		// Every writeBirthYearRecord method targets this same relative "birth" file, so each call
		// replaces whatever an earlier one wrote.
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"3409");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An int widthPixels divided by a float xdpi gives a float width in inches. For example, 1080
	 * px at 400 dpi gives 2.7, written as "2.76238" because the number and the tag are joined with
	 * no separator.
	 */
	public void writeScreenRatioRecord6238() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_6238.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"6238");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same steps with 2900. Only the file write is inside the try, so the date formatting and
	 * Integer.valueOf run outside any handler.
	 */
	public void writeBirthYearRecord2900() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (2900);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"2900");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resources.getSystem() gives system-wide resources, so these metrics describe the default
	 * display and not this activity's window. For example, 720 px at 320 dpi gives 2.25, written
	 * as "2.259528".
	 */
	public void writeScreenRatioRecord9528() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_9528.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"9528");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 3344 from the year and writes "<result>-01-013344" to the shared "birth" file.
	 */
	public void writeBirthYearRecord3344() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (3344);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"3344");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same flow as writePidRecord with tag 5680. A missing /proc entry throws
	 * FileNotFoundException, which the outer catch handles, so nothing is written.
	 */
	public void writePidRecord5680() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_5680.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"5680");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 6513, so the year text is parsed and the result written with "-01-01" and "6513"
	 * after it.
	 */
	public void writeBirthYearRecord6513() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (6513);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"6513");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * For example, 1080 px at 432 dpi gives 2.5, written as "2.51770".
	 */
	public void writeScreenRatioRecord1770() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_1770.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"1770");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The outer try covers both the /proc read and the file write, while the inner catch handles
	 * only failures in opening or appending to /sdcard/pid_2339.txt.
	 */
	public void writePidRecord2339() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_2339.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"2339");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 800 px at 160 dpi gives 5.0, and Float's string form keeps the ".0", so
	 * "5.01229" is written.
	 */
	public void writeScreenRatioRecord1229() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_1229.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"1229");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 1026 + 66 = 1092 seconds, and 1092/60 = 18 with 1092%60 = 12, giving "18分12秒1092".
	 */
	public void writeDurationRecord1092() {
		int m =17*60+6;
		int s =1*60+6;
		int allm =m+s;
		String duration = allm/60+"分"+allm%60+"秒";
		File file_prefs = new File("birth_1092");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(duration+"1092");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The SDK_INT check picks the branch at run time. On API 28 and up, /sdcard/pid_3135.txt is
	 * never touched, whether or not it exists.
	 */
	public void writePidRecord3135() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_3135.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"3135");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds hours, minutes and seconds from nested totals: m = 2*60+23 = 143, s = 143*60+9 =
	 * 8589, m%60 = 23, s%60 = 9, so "2小时23分9秒8589" is written.
	 */
	public void writeDurationRecord8589() {
		int h = 2;
		int m= h*60+23;
		int s=m*60+9;
		String valueAll = h+"小时"+m%60+"分"+s%60+"秒";
		File file_prefs = new File("birth_8589");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(valueAll+"8589");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 1200 px at 300 dpi gives 4.0, written as "4.03850".
	 */
	public void writeScreenRatioRecord3850() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_3850.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"3850");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 1600 px at 320 dpi gives 5.0, written as "5.05661".
	 */
	public void writeScreenRatioRecord5661() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_5661.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"5661");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 1080 px at 360 dpi gives 3.0, written as "3.03894".
	 */
	public void writeScreenRatioRecord3894() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_3894.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"3894");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same /proc read and conditional write, using tag 9166 and /sdcard/pid_9166.txt.
	 */
	public void writePidRecord9166() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_9166.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"9166");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 8319 from the year and writes the result with "-01-01" and "8319" after it to
	 * "birth".
	 */
	public void writeBirthYearRecord8319() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (8319);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"8319");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to run, and throws SuperNotCalledException if it is
		// skipped. The write methods are not invoked anywhere in this lifecycle method.
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityOld13);
	}

}
