/*
 * Writes small text records into files, but only when the target file already exists: fixed
 * hour/minute/second labels, a current-year offset, the screen width in inches and the process
 * name. Each method computes its string, appends the literal number matching its own name, checks
 * exists() and then replaces the file's contents through a FileWriter opened without the append
 * flag. The methods share no fields and are independent of each other. The relative file birth is
 * written by all three year methods here and by those of Iteration2Activity, so the last call
 * wins.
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

public class Library16Activity extends Activity {
	/**
	 * Stores 13分29秒809 in the relative file birth_809; the label comes from integer literals, so
	 * every call produces the same output.
	 */
	public void writeBirthDurationRecord809() {
		String birthMinuteSecond=13+"分"+29+"秒";
		File file = new File("birth_809");
		// If birth_809 is missing, nothing is written and no error is reported; the method never
		// creates the file.
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				// The constructor truncates the file, so repeated calls leave exactly one copy of
				// the content instead of accumulating it.
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"809";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Subtracts 8093 from the year formatted with the yyyy pattern and writes (Y − 8093)-01-01
	 * followed by 8093 to birth; a Y below 8093 yields a leading minus sign.
	 */
	public void writeBirthYearRecord8093() {
		String y = "";
		String time = "yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(time);
		Date date = new Date();
		// Parsing is outside the try block, so a NumberFormatException from Integer.valueOf
		// propagates to the caller.
		int intY = Integer.valueOf(formatter.format(date));
		String preY = y + (intY - 8093);
		String postY = "-01"+ "-01" ;
		String birthYearMonthDay=preY+postY;
		// Same relative name as the other year methods in both activities, so this call overwrites
		// whatever they last stored.
		File file = new File("birth");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthYearMonthDay+"8093";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Hours are included here: the content is 1小时10分45秒4245 in birth_4245.
	 */
	public void writeBirthDurationRecord4245() {
		String birthMinuteSecond=1+"小时"+10+"分"+45+"秒";
		File file = new File("birth_4245");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"4245";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Year variant with offset 5803: Y becomes (Y − 5803)-01-01 followed by 5803 in birth.
	 */
	public void writeBirthYearRecord5803() {
		String y = "";
		String time = "yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(time);
		Date date = new Date();
		int intY = Integer.valueOf(formatter.format(date));
		String preY = y + (intY - 5803);
		String postY = "-01"+ "-01" ;
		String birthYearMonthDay=preY+postY;
		File file = new File("birth");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthYearMonthDay+"5803";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 1小时47分16秒6436.
	 */
	public void writeBirthDurationRecord6436() {
		String birthMinuteSecond=1+"小时"+47+"分"+16+"秒";
		File file = new File("birth_6436");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"6436";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 15分50秒950.
	 */
	public void writeBirthDurationRecord950() {
		String birthMinuteSecond=15+"分"+50+"秒";
		File file = new File("birth_950");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"950";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 45分39秒2739.
	 */
	public void writeBirthDurationRecord2739() {
		String birthMinuteSecond=45+"分"+39+"秒";
		File file = new File("birth_2739");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"2739";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 1小时35分34秒5734.
	 */
	public void writeBirthDurationRecord5734() {
		String birthMinuteSecond=1+"小时"+35+"分"+34+"秒";
		File file = new File("birth_5734");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"5734";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * The seconds value 5 is not zero-padded, so the content is 1小时45分5秒6305.
	 */
	public void writeBirthDurationRecord6305() {
		String birthMinuteSecond=1+"小时"+45+"分"+5+"秒";
		File file = new File("birth_6305");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"6305";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 1小时1分43秒3703.
	 */
	public void writeBirthDurationRecord3703() {
		String birthMinuteSecond=1+"小时"+1+"分"+43+"秒";
		File file = new File("birth_3703");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"3703";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 2小时8分15秒7695.
	 */
	public void writeBirthDurationRecord7695() {
		String birthMinuteSecond=2+"小时"+8+"分"+15+"秒";
		File file = new File("birth_7695");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"7695";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Writes the screen width in inches, from the system-wide display metrics, to
	 * /sdcard/prefs_3590.pf if it exists.
	 */
	public void writeScreenDensityRecord3590() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float strDensity = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_3590.pf");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=strDensity+"3590";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 2小时22分5秒8525.
	 */
	public void writeBirthDurationRecord8525() {
		String birthMinuteSecond=2+"小时"+22+"分"+5+"秒";
		File file = new File("birth_8525");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"8525";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * On API 28 and above the name only goes into the local variable; below that the cmdline
	 * content plus 2786 replaces /sdcard/pid_2786.txt.
	 */
	public void writeProcessPidRecord2786() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				// readLine returns the whole NUL-separated cmdline because it has no newline, or
				// null if it is empty, giving null2786.
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_2786.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"2786";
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
	 * Content becomes 2小时43分31秒9811.
	 */
	public void writeBirthDurationRecord9811() {
		String birthMinuteSecond=2+"小时"+43+"分"+31+"秒";
		File file = new File("birth_9811");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"9811";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 2小时41分59秒9719.
	 */
	public void writeBirthDurationRecord9719() {
		String birthMinuteSecond=2+"小时"+41+"分"+59+"秒";
		File file = new File("birth_9719");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"9719";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Process-name variant for /sdcard/pid_5983.txt, suffix 5983.
	 */
	public void writeProcessPidRecord5983() {
		String strCurrentProcessName;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			strCurrentProcessName = Application.getProcessName();//当前进程的名字，API 28 以上有该方法，可判断哪个进程
		} else {
			try {
				// Process.myPid():当前进程pid
				BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
				String processName = cmdlineReader.readLine();
				cmdlineReader.close();
				File file = new File("/sdcard/pid_5983.txt");
				if(file.exists()) {
					FileWriter fileOutputStream = null;
					try {
						fileOutputStream = new FileWriter(file);
						strCurrentProcessName=processName+"5983";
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
	 * Content becomes 1小时27分23秒5243.
	 */
	public void writeBirthDurationRecord5243() {
		String birthMinuteSecond=1+"小时"+27+"分"+23+"秒";
		File file = new File("birth_5243");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"5243";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Year variant with offset 9673: Y becomes (Y − 9673)-01-01 followed by 9673 in birth.
	 */
	public void writeBirthYearRecord9673() {
		String y = "";
		String time = "yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(time);
		Date date = new Date();
		int intY = Integer.valueOf(formatter.format(date));
		String preY = y + (intY - 9673);
		String postY = "-01"+ "-01" ;
		String birthYearMonthDay=preY+postY;
		File file = new File("birth");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthYearMonthDay+"9673";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Content becomes 1小时9分23秒4163.
	 */
	public void writeBirthDurationRecord4163() {
		String birthMinuteSecond=1+"小时"+9+"分"+23+"秒";
		File file = new File("birth_4163");
		if(file.exists()) {
			FileWriter fileOutputStream = null;
			try {
				fileOutputStream = new FileWriter(file);
				String content=birthMinuteSecond+"4163";
				fileOutputStream.append(content);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only inflates LayoutIds.activityLibrary16; none of the writers run during creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityLibrary16);
	}
}
