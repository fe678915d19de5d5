/*
 * Holds standalone methods that each build a small string and overwrite a file with it, but only
 * when that file already exists. There are four kinds: a year computed from the current year, the
 * current process command line, a fixed hours-minutes-seconds duration, and the physical screen
 * width. Each method keeps its own integer key in a local variable. The key is used in the file
 * name or appended to the written text, or both. No fields or shared state link the methods, and
 * no call order is required; calls that target the same file simply overwrite each other, and the
 * last writer wins. onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

/**
 * No instance fields are declared, so every save method works only from its own locals and the
 * platform APIs it calls.
 */
public class Relational15Activity extends Activity {
    /**
     * Subtracts 1293 from the current year, formats the result as January 1 of that year, and
     * overwrites the relative file "birth" with that date followed directly by the key.
     */
    public void saveBirthYearOffset1293() {
		int birthYearOffsetKey = 1293;
// The pattern "yyyy" means the calendar year.
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
// Integer.valueOf parses the four-digit year and unboxes it for the subtraction. When the key is
// larger than the year, as with 8457 or 9149 below, the result is negative and the string starts
// with a minus sign.
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
// A relative path resolves against the process working directory, not the app's private storage.
// All the birth-year methods in both classes share this same "birth" file.
File birthFile = new File("birth");
// Nothing is created here. If "birth" does not already exist, the method returns without writing
// anything.
if (birthFile.exists()) {
FileWriter writer;
try {
// This FileWriter constructor opens in overwrite mode, so the existing contents of "birth" are
// truncated as soon as the writer is created.
writer = new FileWriter(birthFile);
// No separator is added, so the text is "-01-01" immediately followed by "1293". A reader cannot
// split the date from the key unless it knows the key's length.
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset2872() {
		int birthYearOffsetKey = 2872;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset8457() {
		int birthYearOffsetKey = 8457;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset588() {
		int birthYearOffsetKey = 588;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      /**
       * Reads the current process's command line and writes it, followed by 6964, to
       * "/sdcard/pid_6964.txt". That happens only on releases below Android P and only if the file
       * already exists.
       */
      public void savePidCmdline6964() {
		int pidCmdlineKey = 6964;
// From API 28 the static Application.getProcessName() is available. Its return value is discarded
// here, so on those releases the method reads and writes nothing.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
// The path is built from this process's own pid. The cmdline file holds the launch arguments
// separated by NUL bytes, with no trailing newline.
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
// Because cmdline has no newline, readLine returns the whole content, including any NUL bytes. If
// the file is empty it returns null, and the concatenation below then produces the literal "null"
// followed by the key.
String line = reader.readLine();
reader.close();
// The output path is absolute on shared external storage and includes the key, so each pid method
// has its own target file.
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
// The inner try lets a failure to open the output file be reported separately from a failure to
// open /proc.
try {
writer = new FileWriter(wechatPIDFile);
writer.append(line + pidCmdlineKey);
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
      public void saveBirthYearOffset5726() {
		int birthYearOffsetKey = 5726;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void savePidCmdline9099() {
		int pidCmdlineKey = 9099;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
String line = reader.readLine();
reader.close();
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(wechatPIDFile);
writer.append(line + pidCmdlineKey);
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
      public void savePidCmdline2861() {
		int pidCmdlineKey = 2861;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
String line = reader.readLine();
reader.close();
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(wechatPIDFile);
writer.append(line + pidCmdlineKey);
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
       * Same steps as the other birth-year methods with key 5646. A four-digit year minus 5646 is
       * negative, so a leading minus sign is written.
       */
      public void saveBirthYearOffset5646() {
		int birthYearOffsetKey = 5646;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void savePidCmdline4200() {
		int pidCmdlineKey = 4200;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
String line = reader.readLine();
reader.close();
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(wechatPIDFile);
writer.append(line + pidCmdlineKey);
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
      public void savePidCmdline8039() {
		int pidCmdlineKey = 8039;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
String line = reader.readLine();
reader.close();
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(wechatPIDFile);
writer.append(line + pidCmdlineKey);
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
       * Writes a fixed duration string followed by the key to the relative file "birth_9189", only
       * if that file exists.
       */
      public void saveDurationRecord9189() {
        int durationRecordKey = 9189;

// The characters 小时, 分 and 秒 mark hours, minutes and seconds. The leading empty string forces
// string concatenation, so the numbers are joined as text and not added. The result is "2小时33分9秒".
String duration = "" + 2 + "小时" + 33 + "分" + 9 + "秒";
// This name adds the key as a suffix, so it never collides with the plain "birth" file the
// birth-year methods overwrite.
File reddotFile = new File("birth_"+durationRecordKey);
if (reddotFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(reddotFile);
writer.append(duration + durationRecordKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

}
      public void saveBirthYearOffset1873() {
		int birthYearOffsetKey = 1873;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset4473() {
		int birthYearOffsetKey = 4473;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset9149() {
		int birthYearOffsetKey = 9149;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveDurationRecord1939() {
        int durationRecordKey = 1939;

// Omits the hours part, giving "32分19秒" before the key is appended.
String duration = "" + 32 + "分" + 19 + "秒";
File reddotFile = new File("birth_"+durationRecordKey);
if (reddotFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(reddotFile);
writer.append(duration + durationRecordKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

}
      public void saveBirthYearOffset7518() {
		int birthYearOffsetKey = 7518;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset7754() {
		int birthYearOffsetKey = 7754;
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
File birthFile = new File("birth");
if (birthFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(birthFile);
writer.append(birthDate + birthYearOffsetKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      /**
       * Computes the physical screen width in inches and writes it, followed by the key, to
       * "/sdcard/prefs_2534.pf", only if that file exists.
       */
      public void saveScreenDensity2534() {
		int screenDensityKey = 2534;
// Resources.getSystem() gives the system-wide metrics without needing this Activity's context, so
// the method works even before onCreate.
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
// widthPixels is an int and xdpi is a float, so the division is done in floating point. For
// example, 1080 pixels at 420 dpi gives about 2.571 inches.
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
// The empty string converts the float to text before the key is appended, so the output reads like
// "2.5714285" followed directly by "2534" and not a numeric sum.
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveDurationRecord9992() {
        int durationRecordKey = 9992;

// Includes an hours part, giving "2小时46分32秒" before the key is appended.
String duration = "" + 2 + "小时" + 46 + "分" + 32 + "秒";
File reddotFile = new File("birth_"+durationRecordKey);
if (reddotFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(reddotFile);
writer.append(duration + durationRecordKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

}

    /**
     * Creates the Activity and inflates its layout. None of the save methods are invoked here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Activity requires, before setContentView is called.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sjr);
    }

}
