/*
 * Builds short text records from runtime facts (process name, screen width in inches, fixed
 * hour/minute/second labels, a year offset) and writes each into its own file, but only when that
 * file already exists. Every writer takes one path: compute a string, append the literal number
 * that also ends the method's name, test the file with exists(), then open a FileWriter without
 * the append flag so the old contents are replaced. The methods keep no fields and do not call one
 * another, so call order is free; the only shared state is the file system, where both year
 * methods target the relative path birth.
 */
package com.renvitor.shujian.feature.Fullstack3;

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

public class Iteration2Activity extends Activity {
	/**
	 * Records the current process name in /sdcard/pid_9869.txt; the name is obtained two different
	 * ways depending on the API level, and only the pre-API-28 branch writes anything.
	 */
	public void writeProcessPidRecord9869() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			// One try block covers opening the reader, reading it and the file check, so a failure
			// to open cmdline skips the write and only prints the stack trace.
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				// cmdline holds the argument list separated by NUL bytes with no newline, so
				// readLine returns the whole content with the NULs included; an empty file gives
				// null, which concatenates to the text null9869.
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_9869.txt");
				// FileWriter would create a missing file, so this check is what keeps the method
				// update-only; without it the method would create the file.
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						// The writer is opened without the append flag, so existing contents are
						// truncated first and the file ends up holding only the new string,
						// despite the later call to append.
						fileOutputStream = new FileWriter(file);
						// For a process named a.b the stored text is a.b9869, with any NUL
						// separators from cmdline kept in between.
						strCurrentProcessName=processName+"9869";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Computes the physical screen width in inches from the system-wide display metrics, not this
	 * activity's resources, and writes it to /sdcard/prefs_9363.pf if that file exists.
	 */
	public void writeScreenDensityRecord9363() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// widthPixels is an int and xdpi a float, so the division happens in float: 1080 pixels at
		// 420 dpi gives about 2.5714285.
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_9363.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				// Float-plus-string concatenation adds no separator, so the example width becomes
				// 2.57142859363.
				String content=strDensity+"9363";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Same computation as writeScreenDensityRecord9363, targeting /sdcard/prefs_899.pf; the
	 * example width would be stored as 2.5714285899.
	 */
	public void writeScreenDensityRecord899() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_899.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=strDensity+"899";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Writes a fixed minutes-and-seconds label built from integer literals to the relative file
	 * birth_2358; nothing here depends on the clock.
	 */
	public void writeBirthDurationRecord2358() {
		// Concatenation runs left to right from int to String, so this is 39分18秒 and the final
		// content is 39分18秒2358.
		String birthMinuteSecond=39+"分"+18+"秒";
		// A relative path, resolved against the process working directory.
		File file = new File("birth_2358");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"2358";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Same two-branch logic as writeProcessPidRecord9869; on the pre-API-28 path it writes the
	 * cmdline content plus 8145 to /sdcard/pid_8145.txt.
	 */
	public void writeProcessPidRecord8145() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_8145.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"8145";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Same as writeProcessPidRecord9869 with suffix 5643 and target /sdcard/pid_5643.txt.
	 */
	public void writeProcessPidRecord5643() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_5643.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"5643";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Content becomes 24分7秒1447; single-digit seconds are not zero-padded, so record lengths vary
	 * between methods.
	 */
	public void writeBirthDurationRecord1447() {
		String birthMinuteSecond=24+"分"+7+"秒";
		File file = new File("birth_1447");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"1447";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 37分38秒2258 in birth_2258, again only if that file already exists.
	 */
	public void writeBirthDurationRecord2258() {
		String birthMinuteSecond=37+"分"+38+"秒";
		File file = new File("birth_2258");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"2258";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Screen-width variant for /sdcard/prefs_3400.pf; with 1080 pixels at 420 dpi it stores
	 * 2.57142853400.
	 */
	public void writeScreenDensityRecord3400() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_3400.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=strDensity+"3400";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Process-name variant writing cmdline content plus 9715 to /sdcard/pid_9715.txt below API 28.
	 */
	public void writeProcessPidRecord9715() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_9715.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"9715";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Subtracts 6961 from the current year and writes the result, completed as a first-of-January
	 * date, to the relative file birth.
	 */
	public void writeBirthYearRecord6961() {
		String y = "";
		String time = "yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(time);
		Date date = new Date();
		// Integer.valueOf parses the formatted text and the result is unboxed; parsing sits
		// outside any try block, so a NumberFormatException would reach the caller.
		int intY = Integer.valueOf(formatter.format(date));
		// Prepending the empty string turns the int difference into text; a formatted year Y below
		// 6961 gives a negative number, so the content reads (Y − 6961)-01-01 with a leading minus
		// sign, followed by 6961.
		String preY = y + (intY - 6961);
		String postY = "-01"+ "-01" ;
		String birthYearMonthDay=preY+postY;
		// birth is also written by writeBirthYearRecord3742 and by the year methods of
		// Library16Activity, so whichever runs last decides the file's content.
		File file = new File("birth");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthYearMonthDay+"6961";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 8分17秒497 in birth_497.
	 */
	public void writeBirthDurationRecord497() {
		String birthMinuteSecond=8+"分"+17+"秒";
		File file = new File("birth_497");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"497";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Process-name variant for /sdcard/pid_4033.txt, suffix 4033.
	 */
	public void writeProcessPidRecord4033() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_4033.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"4033";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Screen-width variant for /sdcard/prefs_5811.pf; the example width is stored as
	 * 2.57142855811.
	 */
	public void writeScreenDensityRecord5811() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_5811.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=strDensity+"5811";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Screen-width variant for /sdcard/prefs_3156.pf, suffix 3156.
	 */
	public void writeScreenDensityRecord3156() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_3156.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=strDensity+"3156";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * This variant adds an hours part, giving 2小时11分18秒7878 in birth_7878.
	 */
	public void writeBirthDurationRecord7878() {
		String birthMinuteSecond=2+"小时"+11+"分"+18+"秒";
		File file = new File("birth_7878");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"7878";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Process-name variant for /sdcard/pid_9273.txt, suffix 9273.
	 */
	public void writeProcessPidRecord9273() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_9273.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"9273";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Process-name variant for /sdcard/pid_7767.txt, suffix 7767.
	 */
	public void writeProcessPidRecord7767() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_7767.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"7767";
						fileOutputStream.append(strCurrentProcessName);
						fileOutputStream.close();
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
	 * Stores 1小时13分25秒4405 in birth_4405 when that file exists.
	 */
	public void writeBirthDurationRecord4405() {
		String birthMinuteSecond=1+"小时"+13+"分"+25+"秒";
		File file = new File("birth_4405");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"4405";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Same year arithmetic as writeBirthYearRecord6961 with offset 3742: a year Y gives (Y −
	 * 3742)-01-01 followed by 3742, written to the shared birth file.
	 */
	public void writeBirthYearRecord3742() {
		String y = "";
		String time = "yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(time);
		Date date = new Date();
		int intY = Integer.valueOf(formatter.format(date));
		String preY = y + (intY - 3742);
		String postY = "-01"+ "-01" ;
		String birthYearMonthDay=preY+postY;
		File file = new File("birth");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthYearMonthDay+"3742";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only chains to the framework and inflates LayoutIds.activityIteration2; none of the record
	 * writers run during creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityIteration2);
	}
}
