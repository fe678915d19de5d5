/*
 * Loads a layout in onCreate and provides standalone public methods, each of which builds one
 * string and overwrites an existing file with it. The sources are the system screen width in
 * inches, the year minus a fixed offset, the process command line on pre-28 API levels, and
 * constant duration strings. Every write is guarded by exists(), so a missing file means nothing
 * happens. The methods share no state and do not depend on call order. I/O exceptions end in
 * printStackTrace, so a failed write returns normally.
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

public class Dependency19Activity extends Activity {

   @Override
   public void onCreate(Bundle savedInstanceState) {

       super.onCreate(savedInstanceState);
       // super.onCreate has to run before setContentView. The id comes from LayoutIds.
       setContentView(LayoutIds.activityDependency19);

   }
   
   
   /**
    * Divides the int pixel width by the float horizontal dpi. For example, 1440 px at 480 dpi
    * gives 3.0, written as "3.06275".
    */
   public void writePrefsWidth7() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
// The existence check means this method never creates prefs_6275.pf on external storage.
File file = new File("/sdcard/prefs_6275.pf");
if(file.exists()) {
try {
    // Opening with FileWriter(File) truncates the file, so only the new string remains.
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "6275");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}    }

public void writePrefsWidth8() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_1912.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "1912");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePrefsWidth19() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_1946.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "1946");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePrefsWidth0() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_6425.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "6425");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Here the offset is small enough that the result can be positive. A year of 2000 gives 1003, so
 * the file receives "1003-01-01997" with no leading minus.
 */
public void writeBirthYear13() {

       
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 997);

String oneBirth = nearBirth + "-01-01";
// A relative "birth" resolves against the working directory. The same name is used by every year
// method.
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "997");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * On API 28 and later the process name is fetched but nothing is written. The else branch runs
 * only on older releases.
 */
public void writePidCmdline9() {

       
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		// cmdline is NUL-separated and has no newline, so readLine returns the whole content. It
		// returns null if the file is empty.
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_4568.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		// A null read concatenates as "null4568".
		fileWriter.append(package_name + "4568");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		// The outer catch handles failures opening or reading /proc. The inner one handles only
		// the output file.
		e.printStackTrace();

	}
}   }

/**
 * A constant with hours, minutes and seconds. The file receives "2小时38分1秒9481".
 */
public void writeDuration11() {

       
String drift_time = 2 + "小时" + 38 + "分" + 1 + "秒";
File file = new File("birth_9481");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "9481");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePidCmdline12() {

       
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_9319.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "9319");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}   }

/**
 * Uses 8290. A year of 2000 gives "-6290-01-018290".
 */
public void writeBirthYear14() {

       
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 8290);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "8290");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Uses 8535. A year of 2000 gives "-6535-01-018535".
 */
public void writeBirthYear17() {

       
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 8535);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "8535");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePidCmdline18() {

       
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_4818.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "4818");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}   }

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
		File file = new File("/sdcard/pid_7159.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "7159");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}   }

/**
 * Same width formula. A width of 3.0 becomes "3.03501".
 */
public void writePrefsWidth5() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_3501.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "3501");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Uses 6480. A year of 2000 gives "-4480-01-016480".
 */
public void writeBirthYear15() {

       
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 6480);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "6480");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Uses 8497. A year of 2000 gives "-6497-01-018497".
 */
public void writeBirthYear16() {

       
String nearBirth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
.format(new Date())) - 8497);

String oneBirth = nearBirth + "-01-01";
File file = new File("birth");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(oneBirth + "8497");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Writes the constant "48分42秒2922" to the relative file birth_2922.
 */
public void writeDuration4() {

       
String drift_time = 48 + "分" + 42 + "秒";
File file = new File("birth_2922");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "2922");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePrefsWidth3() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_2472.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "2472");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

public void writePidCmdline10() {

       
// Process name: from the API on 28+, else from /proc/<pid>/cmdline
if (Build.VERSION.SDK_INT >= 28) {
	Application.getProcessName();
} else {
	try {
		int pid = android.os.Process.myPid();
		BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
		String package_name = localBufferedReader.readLine();
		localBufferedReader.close();
		File file = new File("/sdcard/pid_9418.txt");
	if(file.exists()) {
	try {
		FileWriter fileWriter = new FileWriter(file);
		fileWriter.append(package_name + "9418");
		fileWriter.close();
	} catch (IOException e) {

		e.printStackTrace();

	}

	}	} catch (IOException e) {

		e.printStackTrace();

	}
}   }

/**
 * Same width formula. A width of 3.0 becomes "3.0166".
 */
public void writePrefsWidth2() {

       
// Screen width in inches
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float width = dm.widthPixels / dm.xdpi;
File file = new File("/sdcard/prefs_166.pf");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(width + "166");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

/**
 * Writes "36分59秒2219" to birth_2219, but only if that file already exists in the working
 * directory.
 */
public void writeDuration0() {

       
String drift_time = 36 + "分" + 59 + "秒";
File file = new File("birth_2219");
if(file.exists()) {
try {
    FileWriter fileWriter = new FileWriter(file);
    fileWriter.append(drift_time + "2219");
    fileWriter.close();
} catch (IOException e) {

    e.printStackTrace();

}

}   }

}
