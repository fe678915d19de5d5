/*
 * Defines a second activity with the same structure: onCreate only sets a layout, and the public
 * write methods share no state and need no call order. Each method formats one value and adds a
 * fixed digit suffix. The value is screen width over horizontal dpi, a fixed hour, minute and
 * second label, the process name read from procfs, or the current year minus a constant. It is
 * written only if the target file already exists. Opening the file truncates it, so each call
 * leaves just its own string, and the seven birth-year methods all overwrite the same relative
 * path birth.
 */
package com.renvitor.shujian.feature.Params10;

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
import java.util.Date;

public class Domain16Activity extends Activity {
	
	/**
	 * Nothing beyond the layout is set up; the write methods depend on no field initialised here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.domain16Layout);
		
	}

	/**
	 * Width in inches is widthPixels divided by xdpi: 720 px at 320 dpi gives 2.25, written as
	 * 2.254319.
	 */
	public void writeScreenRatio() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_4319.pf");
        // The method never creates the file; if it is absent, nothing is written and no error is
        // raised.
        if (file.exists()) {
            try {
                // Constructing the FileWriter without the append flag empties the file before the
                // append call.
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"4319");
                writer.close();
            } catch (IOException e) {
                // IOException is printed and swallowed, so callers cannot tell whether the write
                // happened.
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Same calculation as writeScreenRatio; the 2.25 example would be written as 2.255000.
	 */
	public void writeScreenRatio2() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_5000.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"5000");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Fixed values 1, 14 and 18 give 1小时14分18秒, written as 1小时14分18秒4458.
	 */
	public void writeBirthTime6() {
		int hour = 1;
		int minute = 14;
		int second = 18;
		String time = hour+"小时"+minute+"分"+second+"秒";
		// A relative path resolves against the process working directory, unlike the absolute
		// /sdcard paths used elsewhere in the class.
		File file = new File("birth_4458");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"4458");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Minutes and seconds only: 49 and 23 give 49分23秒2963.
	 */
	public void writeBirthTime5() {
		int minute = 49;
		int second = 23;
		String time = minute+"分"+second+"秒";
		File file = new File("birth_2963");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"2963");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * On API 28 and later only Application.getProcessName() runs and no file is touched. Below 28
	 * the name is read from this process's cmdline entry.
	 */
	public void writeProcessName3() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                // If the stream is empty, readLine gives null, and the written text becomes
	                // null8457.
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_8457.txt");
	                // The output file is checked only after the read, so a failed read skips the
	                // check and the write.
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"8457");
	                        writer.close();
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                }
	            } catch (IOException e) {
	                // Handles failures in opening or reading /proc; write failures are caught by
	                // the inner handler.
	                e.printStackTrace();
	            }
	            
	    }
	}

	/**
	 * 2, 5 and 9 give 2小时5分9秒7509; values are not zero-padded.
	 */
	public void writeBirthTime2() {
		int hour = 2;
		int minute = 5;
		int second = 9;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_7509");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"7509");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Process-name variant that writes to pid_5150.txt with suffix 5150, but only below API 28.
	 */
	public void writeProcessName() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_5150.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"5150");
	                        writer.close();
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
	 * Formats the current date with yyyy, parses the digits, and subtracts 7060. For any year
	 * below 7060 the result is negative, so the text begins with a minus sign before -01-01 and
	 * the 7060 suffix.
	 */
	public void writeBirthYear6() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 7060;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"7060");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Width in inches again; 2.25 would be written as 2.252527.
	 */
	public void writeScreenRatio4() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_2527.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"2527");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Subtracts 9173 from the formatted year, which also gives a negative number for four-digit
	 * years below 9173, followed by -01-01 and 9173.
	 */
	public void writeBirthYear2() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 9173;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"9173");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 1, 41 and 1 give 1小时41分1秒6061.
	 */
	public void writeBirthTime3() {
		int hour = 1;
		int minute = 41;
		int second = 1;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_6061");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"6061");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Process-name variant that writes to pid_7842.txt with suffix 7842, but only below API 28.
	 */
	public void writeProcessName2() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_7842.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"7842");
	                        writer.close();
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
	 * A formatted year Y yields Y−4920, negative for years below 4920, then -01-01 and the suffix
	 * 4920.
	 */
	public void writeBirthYear5() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 4920;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"4920");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * A zero second is kept as 0, so 2, 4 and 0 give 2小时4分0秒7440.
	 */
	public void writeBirthTime4() {
		int hour = 2;
		int minute = 4;
		int second = 0;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_7440");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"7440");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Offset 7005: the text is Y−7005 then -01-01 then 7005.
	 */
	public void writeBirthYear() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 7005;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"7005");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 19 and 45 give 19分45秒1185, with no hour part.
	 */
	public void writeBirthTime() {
		int minute = 19;
		int second = 45;
		String time = minute+"分"+second+"秒";
		File file = new File("birth_1185");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"1185");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Here the suffix has three digits; 2.25 would be written as 2.25932.
	 */
	public void writeScreenRatio3() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_932.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"932");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Offset 8750, written as Y−8750 followed by -01-01 and 8750.
	 */
	public void writeBirthYear4() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 8750;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"8750");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * With the small offset 421 the year stays positive for any four-digit year of at least 421,
	 * giving text such as Y−421-01-01421.
	 */
	public void writeBirthYear3() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 421;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"421");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Offset 870, also positive for four-digit years; like the other birth-year methods, it
	 * overwrites the shared birth file when that file exists.
	 */
	public void writeBirthYear7() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 870;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"870");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
}
