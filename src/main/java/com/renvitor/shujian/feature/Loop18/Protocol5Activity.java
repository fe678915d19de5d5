/*
 * Defines an activity that only inflates its layout on creation, alongside independent public
 * methods that each derive a short string and write it to a fixed file when that file already
 * exists. Some methods format a total number of seconds as hours, minutes and seconds, some
 * subtract a constant from the current year, some compute the display width in inches, and some
 * read the process name from /proc below API 28. No fields are shared, no method calls another,
 * and I/O failures are printed rather than thrown.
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

public class Protocol5Activity extends Activity {
	/**
	 * Width in inches is the int widthPixels divided by the float xdpi. For example, 1080 px at
	 * 400 dpi gives 2.7, written as "2.7250" to /sdcard/prefs_250.pf.
	 */
	public void writeScreenRatioRecord250() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		// The file is not created if absent, so the write happens only when it already exists.
		File file_prefs = new File("/sdcard/prefs_250.pf");
		if (file_prefs.exists()) {
			try {
				// This constructor opens the file in overwrite mode, so any earlier content is
				// cleared before append() adds the new text.
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"250");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With h = 0, m = 45 and s = 45*60+21 = 2721, m%60 = 45 and s%60 = 21 give "45分21秒2721". No
	 * hour part is added because h is zero here.
	 */
	public void writeDurationRecord2721() {
		int h =0;
		int m= h*60+45;
		int s=m*60+21;
		String valueAll = m%60+"分"+s%60+"秒";
		// This relative path resolves against the process's working directory.
		File file_prefs = new File("birth_2721");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(valueAll+"2721");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 720 px at 320 dpi gives 2.25, written as "2.258531".
	 */
	public void writeScreenRatioRecord8531() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_8531.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"8531");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 3257 from the formatted current year. A year below 3257 gives a negative value, so
	 * the text starts with "-", then "-01-01", then "3257".
	 */
	public void writeBirthYearRecord3257() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (3257);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		// All writeBirthYearRecord methods share this "birth" file, so the last successful call
		// decides its content.
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"3257");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same computation with 9836, written to the shared "birth" file.
	 */
	public void writeBirthYearRecord9836() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (9836);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"9836");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resources.getSystem() describes the default display rather than this activity's window. For
	 * example, 1080 px at 432 dpi gives 2.5, written as "2.59206".
	 */
	public void writeScreenRatioRecord9206() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_9206.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"9206");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 6223. Only the write sits inside the try, so the formatting and parsing steps run
	 * with no handler around them.
	 */
	public void writeBirthYearRecord6223() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (6223);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"6223");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 8834 and writes "<result>-01-018834" to "birth".
	 */
	public void writeBirthYearRecord8834() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (8834);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"8834");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With h = 1, m = 68 and s = 68*60+36 = 4116, m%60 = 8 and s%60 = 36 give "1小时8分36秒4116".
	 */
	public void writeDurationRecord4116() {
		int h =1;
		int m= h*60+8;
		int s=m*60+36;
		String valueAll = h+"小时"+m%60+"分"+s%60+"秒";
		File file_prefs = new File("birth_4116");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(valueAll+"4116");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * On API 28 and later only Application.getProcessName() is called and nothing is written.
	 * Below 28 the first line of /proc/<pid>/cmdline is written, with "9382" after it, to
	 * /sdcard/pid_9382.txt.
	 */
	public void writePidRecord9382() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				// readLine returns null for an empty cmdline, in which case the text becomes
				// "null9382".
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_9382.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"9382");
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
	 * Same flow with tag 6329. A missing /proc entry raises FileNotFoundException, which the outer
	 * catch handles, so nothing is written.
	 */
	public void writePidRecord6329() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_6329.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"6329");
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
	 * The outer try covers the /proc read, and the inner catch only covers opening and appending
	 * to /sdcard/pid_5019.txt.
	 */
	public void writePidRecord5019() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_5019.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"5019");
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
	 * Same /proc read and conditional write, with tag 8813 and /sdcard/pid_8813.txt.
	 */
	public void writePidRecord8813() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_8813.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"8813");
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
	 * For example, 800 px at 160 dpi gives 5.0; Float's string form keeps the ".0", so "5.08574"
	 * is written.
	 */
	public void writeScreenRatioRecord8574() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_8574.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"8574");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 3226 from the current year and writes the result with "-01-01" and "3226" after
	 * it.
	 */
	public void writeBirthYearRecord3226() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (3226);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"3226");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 5831, with the same shared "birth" target.
	 */
	public void writeBirthYearRecord5831() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (5831);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"5831");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For example, 1200 px at 300 dpi gives 4.0, written as "4.08145".
	 */
	public void writeScreenRatioRecord8145() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float screenSize = displayMetrics.widthPixels/displayMetrics.xdpi;

		File file_prefs = new File("/sdcard/prefs_8145.pf");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(screenSize+"8145");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With h = 2, m = 133 and s = 133*60+24 = 8004, m%60 = 13 and s%60 = 24 give "2小时13分24秒8004".
	 */
	public void writeDurationRecord8004() {
		int h = 2;
		int m= h*60+13;
		int s=m*60+24;
		String valueAll = h+"小时"+m%60+"分"+s%60+"秒";
		File file_prefs = new File("birth_8004");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(valueAll+"8004");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts 2296 and writes "<result>-01-012296" to "birth".
	 */
	public void writeBirthYearRecord2296() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date day = new Date();
		String nowYear = formatter.format(day);
		int ageInt = Integer.valueOf(nowYear) - (2296);
		String ageStr = ageInt + "";
		String birthday = ageStr + "-01-01";
		File file_prefs = new File("birth");
		if (file_prefs.exists()) {
			try {
				FileWriter fw = new FileWriter(file_prefs);
				fw.append(birthday+"2296");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The SDK_INT check is made at run time. On API 28 and up, /sdcard/pid_8151.txt is never
	 * opened, whether or not it exists.
	 */
	public void writePidRecord8151() {
		if (Build.VERSION.SDK_INT >= 28) {
			Application.getProcessName();
		} else {
			try {
				String pid = android.os.Process.myPid() + "";
				BufferedReader r = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String appName = r.readLine();
				r.close();

				File file_prefs = new File("/sdcard/pid_8151.txt");
				if (file_prefs.exists()) {
					try {
						FileWriter fw = new FileWriter(file_prefs);
						fw.append(appName+"8151");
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before setContentView, and Android throws
		// SuperNotCalledException if it is omitted. None of the write methods are called from
		// here.
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityProtocol5);
	}

}
