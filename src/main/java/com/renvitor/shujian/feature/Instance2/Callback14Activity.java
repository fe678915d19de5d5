/*
 * Inflates one layout in onCreate and exposes independent public write methods that nothing in the
 * class itself calls. Each method builds a short string from one source: the formatted calendar
 * year, the system display metrics, the process command line, or fixed numbers. It then writes
 * that string to a fixed path, but only when the file already exists, so no method ever creates a
 * file. The methods share no fields and can run in any order. I/O failures are caught and printed,
 * not thrown to the caller.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Callback14Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout id comes from LayoutIds, and it has to be set after super.onCreate has run.
        setContentView(LayoutIds.activityCallback14);

    }
    
    
    /**
     * Subtracts 7143 from the year that SimpleDateFormat produces and appends "-01-01". For a year
     * of 2000 this gives "-5143-01-01", and the file receives "-5143-01-017143". Because the
     * result can go negative, the minus sign becomes part of the text.
     */
    public void writeBirthYear14() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 7143);

String oneBirth = nearBirth + "-01-01";
// A relative path resolves against the process working directory. If exists() is false, the method
// does nothing at all.
File file = new File("birth");
if(file.exists()) {
try {
    // FileWriter(File) opens the file in overwrite mode, so append() adds to an emptied file, not
    // to its old contents.
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "7143");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * widthPixels is an int, but xdpi is a float, so the division is done in floating point. For
 * example, 1080 px at 400 dpi gives 2.7, which is written as "2.7952".
 */
public void writePrefsWidth13() {

        
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
// This is an absolute external-storage path. If the file is absent or not visible to the app,
// nothing is written.
File file = new File("/sdcard/prefs_952.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "952");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * On API 28 and later the name from getProcessName() is not stored, so only older versions reach
 * the write below.
 */
public void writePidCmdline18() {

        
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		// readLine stops only at a line break or end of input. cmdline separates its arguments
		// with NUL bytes, so they come back inside one string. An empty file yields null, and then
		// "null6365" is written.
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_6365.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "6365");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}    }

/**
 * Uses the same scheme with 5041. A year of 2000 gives "-3041-01-015041".
 */
public void writeBirthYear17() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 5041);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "5041");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Takes no input. It always writes the constant "37分56秒2276" to the relative file birth_2276.
 */
public void writeDuration16() {

        
String drift_time = 37 + "分" + 56 + "秒";
File file = new File("birth_2276");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "2276");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 7894. A year of 2000 gives "-5894-01-017894".
 */
public void writeBirthYear12() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 7894);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "7894");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Same width calculation as the other width methods. A width of 2.7 is written as "2.76549".
 */
public void writePrefsWidth11() {

        
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_6549.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "6549");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

public void writePrefsWidth19() {

        
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_6482.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "6482");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 2819. A year of 2000 gives "-819-01-012819".
 */
public void writeBirthYear15() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 2819);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "2819");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * This version writes to pid_7767.txt, and only on API levels below 28.
 */
public void writePidCmdline9() {

        
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_7767.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "7767");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}    }

/**
 * This version writes to pid_1958.txt, and only on API levels below 28.
 */
public void writePidCmdline6() {

        
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_1958.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "1958");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}    }

public void writePrefsWidth7() {

        
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_4300.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "4300");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 7916. A year of 2000 gives "-5916-01-017916".
 */
public void writeBirthYear10() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 7916);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "7916");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

public void writePrefsWidth1() {

        
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_1588.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "1588");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * This is the only duration here that includes an hour part. The file receives "1小时36分5秒5765".
 */
public void writeDuration3() {

        
String drift_time = 1 + "小时" + 36 + "分" + 5 + "秒";
File file = new File("birth_5765");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "5765");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 4216. A year of 2000 gives "-2216-01-014216".
 */
public void writeBirthYear1() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 4216);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "4216");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Writes the constant "20分54秒1254" to birth_1254.
 */
public void writeDuration2() {

        
String drift_time = 20 + "分" + 54 + "秒";
File file = new File("birth_1254");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "1254");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 5533. A year of 2000 gives "-3533-01-015533".
 */
public void writeBirthYear0() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 5533);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "5533");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 3798. A year of 2000 gives "-1798-01-013798".
 */
public void writeBirthYear5() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 3798);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "3798");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

/**
 * Uses 9185, the largest offset in this class. A year of 2000 gives "-7185-01-019185".
 */
public void writeBirthYear4() {

        
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 9185);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "9185");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

}
