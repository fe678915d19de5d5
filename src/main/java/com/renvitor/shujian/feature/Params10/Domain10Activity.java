/*
 * Defines an activity that only sets its layout when created, plus public write methods that share
 * no state and can be called in any order. Each method builds one short string and adds a fixed
 * digit suffix. The string is a screen width in inches, a fixed elapsed-time label, this process's
 * name, or the current year minus a constant. It is written to a fixed path only when that file
 * already exists. The three birth-year methods all target the same relative path birth.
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

public class Domain10Activity extends Activity {
	
	/**
	 * Only the layout is inflated here; none of the write methods run during creation, so they
	 * take effect only when called.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.domain10Layout);
		
	}

	/**
	 * Divides the display width in pixels by the horizontal dots per inch to get the width in
	 * inches: 1080 px at 400 dpi gives 2.7, written as 2.79163. The metrics come from
	 * Resources.getSystem(), so no Context is needed.
	 */
	public void writeScreenRatio3() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// Both operands are cast to float so the fraction is kept; an xdpi of 0 yields Infinity,
		// or NaN when the width is also 0, instead of throwing.
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_9163.pf");
        // No file is created: when the path is missing the method returns without writing.
        if (file.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the file first, so the
                // append below writes into an empty file, not after the old content.
                FileWriter writer = new FileWriter(file);
                // The float becomes text through string concatenation, so the suffix follows the
                // number with no separator.
                writer.append(scr+"9163");
                writer.close();
            } catch (IOException e) {
                // An IOException from opening or writing is only printed, and the method still
                // returns normally.
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Same steps as writeScreenRatio3 with its own path and suffix; the 2.7 example would be
	 * written as 2.79761.
	 */
	public void writeScreenRatio2() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_9761.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"9761");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Same width-in-inches calculation; 2.7 would be written as 2.75484.
	 */
	public void writeScreenRatio() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_5484.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"5484");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Same calculation again; 2.7 would be written as 2.74428.
	 */
	public void writeScreenRatio4() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float scr = (float)dm.widthPixels/dm.xdpi;
		File file = new File("/sdcard/prefs_4428.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(scr+"4428");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Builds a minutes-and-seconds label from fixed values: 19 and 2 give 19分2秒, written as
	 * 19分2秒1142. The path is relative, so it resolves against the process working directory.
	 */
	public void writeBirthTime3() {
		int minute = 19;
		int second = 2;
		String time = minute+"分"+second+"秒";
		File file = new File("birth_1142");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"1142");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Hour variant of the label: 2, 17 and 44 give 2小时17分44秒, written as 2小时17分44秒8264. Values are
	 * not zero-padded.
	 */
	public void writeBirthTime2() {
		int hour = 2;
		int minute = 17;
		int second = 44;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_8264");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"8264");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Picks the branch by API level. On 28 and later only Application.getProcessName() is called
	 * and no file is written. Below 28 the name is read from procfs and written to the sdcard
	 * path.
	 */
	public void writeProcessName4() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                // myPid is the calling process's own id, so pid 1234 gives the path
	                // /proc/1234/cmdline.
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                // readLine returns the text up to the first line break, or null on an empty
	                // stream. A null name is concatenated as the text null, giving null7013.
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_7013.txt");
	                // The output file is opened only after the read succeeds; a failure while
	                // reading cmdline jumps to the outer catch and skips the write.
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"7013");
	                        writer.close();
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                }
	            } catch (IOException e) {
	                // This outer handler covers opening and reading cmdline; the inner one covers
	                // only the write.
	                e.printStackTrace();
	            }
	            
	    }
	}

	/**
	 * Fixed values 1, 3 and 49 give 1小时3分49秒, written as 1小时3分49秒3829.
	 */
	public void writeBirthTime7() {
		int hour = 1;
		int minute = 3;
		int second = 49;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_3829");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"3829");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Same two-branch flow as writeProcessName4, writing the name plus 8261 to pid_8261.txt.
	 */
	public void writeProcessName5() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_8261.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"8261");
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
	 * Minutes and seconds only: 38 and 50 give 38分50秒2330.
	 */
	public void writeBirthTime() {
		int minute = 38;
		int second = 50;
		String time = minute+"分"+second+"秒";
		File file = new File("birth_2330");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"2330");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 1, 12 and 5 give 1小时12分5秒4325; the single-digit seconds stay one digit.
	 */
	public void writeBirthTime4() {
		int hour = 1;
		int minute = 12;
		int second = 5;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_4325");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"4325");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Same flow as the other process-name methods; below API 28 it writes to pid_5885.txt with
	 * suffix 5885.
	 */
	public void writeProcessName3() {
	    if (Build.VERSION.SDK_INT >= 28) {
	        Application.getProcessName();
	    } else {
	            try {
	                int pid = android.os.Process.myPid();
	                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
	                String processName = bufferedReader.readLine();
	                bufferedReader.close();
	                File file = new File("/sdcard/pid_5885.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"5885");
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
	 * 1, 28 and 26 give 1小时28分26秒, written as 1小时28分26秒5306.
	 */
	public void writeBirthTime6() {
		int hour = 1;
		int minute = 28;
		int second = 26;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_5306");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"5306");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Formats today with the pattern yyyy, parses it, and subtracts 1654. A formatted year Y
	 * becomes the text Y−1654 followed by -01-01 and then 1654.
	 */
	public void writeBirthYear3() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		// SimpleDateFormat uses the device's default time zone, so near a year boundary the result
		// depends on device settings.
		int year = Integer.valueOf(sdf.format(new Date())) - 1654;
		String birth = year+"-01-01";
		// Every birth-year method in the class shares this relative path, so each call truncates
		// and replaces what an earlier one wrote.
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"1654");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Process-name variant that writes to pid_7478.txt with suffix 7478, but only below API 28.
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
	                File file = new File("/sdcard/pid_7478.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"7478");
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
	 * Process-name variant that writes to pid_6908.txt with suffix 6908, but only below API 28.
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
	                File file = new File("/sdcard/pid_6908.txt");
	                if (file.exists()) {
	                    try {
	                        FileWriter writer = new FileWriter(file);
	                        writer.append(processName+"6908");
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
	 * 2, 13 and 28 give 2小时13分28秒8008.
	 */
	public void writeBirthTime5() {
		int hour = 2;
		int minute = 13;
		int second = 28;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_8008");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"8008");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * For any formatted year below 6900 the difference is negative, so the written text begins
	 * with a minus sign before the -01-01 part and the 6900 suffix.
	 */
	public void writeBirthYear2() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 6900;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"6900");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Subtracting 9996 gives a negative value for every four-digit year below it, so the text
	 * again starts with a minus sign.
	 */
	public void writeBirthYear() {
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy");
		int year = Integer.valueOf(sdf.format(new Date())) - 9996;
		String birth = year+"-01-01";
		File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth+"9996");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 2, 8 and 59 give 2小时8分59秒7739.
	 */
	public void writeBirthTime8() {
		int hour = 2;
		int minute = 8;
		int second = 59;
		String time = hour+"小时"+minute+"分"+second+"秒";
		File file = new File("birth_7739");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+"7739");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
}
