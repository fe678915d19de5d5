/*
 * Holds independent methods that write small derived strings into files that must already exist.
 * The strings are a screen width in inches, a year offset from the current year, the process
 * command line, or a fixed duration. Every method stores its own key in a local and reuses it in
 * the target file name or the written text, or both. There are no fields, so the methods share
 * only the files they touch, such as the relative "birth" file, which each birth-year call
 * overwrites in full. onCreate only inflates the layout.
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

public class Relational6Activity extends Activity {
    /**
     * Writes the screen width in inches, followed by 8573, to "/sdcard/prefs_8573.pf", and only
     * when that file is already present.
     */
    public void saveScreenDensity8573() {
		int screenDensityKey = 8573;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
// Floating-point division of the width in pixels by the horizontal dpi gives inches. A 720-pixel
// width at 320 dpi yields 2.25.
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
// If the prefs file is missing, nothing is created or written, so the method has no visible
// effect.
if (prefsFile.exists()) {
FileWriter writer;
try {
// Opening without an append flag truncates the existing file before anything is written.
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      /**
       * Same birth-year steps with key 307. A four-digit year minus 307 stays positive, so the
       * written text is a date such as "NNNN-01-01" followed by "307".
       */
      public void saveBirthYearOffset307() {
		int birthYearOffsetKey = 307;
// "yyyy" yields the calendar year.
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
// The parsed year minus the key is turned back into a string by concatenation with the empty
// string.
String birthYear = "" + ((Integer.valueOf(memoryPoolMetaPointer)) - birthYearOffsetKey);
String birthDate = birthYear + "-01-01";
// This is the same relative "birth" file used by every birth-year method in both classes, so their
// calls overwrite one another.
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
       * On Android P and later it only calls Application.getProcessName() and discards the result.
       * Earlier releases copy /proc/<pid>/cmdline into "/sdcard/pid_458.txt" when that file
       * exists.
       */
      public void savePidCmdline458() {
		int pidCmdlineKey = 458;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
// myPid returns this process's own id, so the path always names the current process's cmdline
// entry.
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
// One readLine call returns the whole cmdline, with its arguments still NUL-separated, or null for
// an empty file.
String line = reader.readLine();
reader.close();
File wechatPIDFile = new File("/sdcard/pid_"+pidCmdlineKey+".txt");
if (wechatPIDFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(wechatPIDFile);
// A null line is concatenated as the text "null", so the file would then hold "null458".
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
      public void saveScreenDensity5571() {
		int screenDensityKey = 5571;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void savePidCmdline1341() {
		int pidCmdlineKey = 1341;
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
       * Same width computation with key 292. The value depends only on the current display, so
       * repeated calls write the same text unless the display changes.
       */
      public void saveScreenDensity292() {
		int screenDensityKey = 292;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveScreenDensity5720() {
		int screenDensityKey = 5720;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveBirthYearOffset5377() {
		int birthYearOffsetKey = 5377;
// The format-then-parse round trip turns the current date into an integer year for the
// subtraction.
String memoryPoolMetaPointer = new SimpleDateFormat("yyyy").format(new Date());
// With key 5377, any four-digit year produces a negative value, so the date string begins with a
// minus sign.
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
      public void saveScreenDensity1126() {
		int screenDensityKey = 1126;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      /**
       * Writes the constant duration "34分50秒" followed by 2090 to the relative file "birth_2090",
       * if it exists.
       */
      public void saveDurationRecord2090() {
        int durationRecordKey = 2090;

// The leading "" makes each + a string join, so 34 and 50 appear as digits in the text.
String duration = "" + 34 + "分" + 50 + "秒";
// Like the birth file, this path is relative to the working directory and is never created here.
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
      public void savePidCmdline1079() {
		int pidCmdlineKey = 1079;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
// The result is not stored, so on newer releases this call has no effect on any file.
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
       * Same birth-year steps with key 4110. This key also exceeds any four-digit year, so the
       * written year is negative.
       */
      public void saveBirthYearOffset4110() {
		int birthYearOffsetKey = 4110;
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
      public void saveBirthYearOffset3994() {
		int birthYearOffsetKey = 3994;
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
       * Same width computation with key 6014, written to its own prefs file, so it never
       * overwrites another key's output.
       */
      public void saveScreenDensity6014() {
		int screenDensityKey = 6014;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveScreenDensity1691() {
		int screenDensityKey = 1691;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveDurationRecord1587() {
        int durationRecordKey = 1587;

// The duration text is "26分27秒", and the key 1587 is appended directly after the final 秒.
String duration = "" + 26 + "分" + 27 + "秒";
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
       * Same command-line copy with key 7985. Writes happen only below Android P and only into a
       * pre-existing "/sdcard/pid_7985.txt".
       */
      public void savePidCmdline7985() {
		int pidCmdlineKey = 7985;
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
      public void saveScreenDensity4601() {
		int screenDensityKey = 4601;
DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
float memoryPoolMetaPointer = dm.widthPixels / dm.xdpi;
File prefsFile = new File("/sdcard/prefs_"+screenDensityKey+".pf");
if (prefsFile.exists()) {
FileWriter writer;
try {
writer = new FileWriter(prefsFile);
writer.append(memoryPoolMetaPointer + "" + screenDensityKey);
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

	} 
      public void saveDurationRecord1724() {
        int durationRecordKey = 1724;

// The duration text is "28分44秒", written to "birth_1724" with 1724 appended.
String duration = "" + 28 + "分" + 44 + "秒";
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
      public void savePidCmdline3873() {
		int pidCmdlineKey = 3873;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
Application.getProcessName();
} else {
BufferedReader reader = null;
try {
int pid = android.os.Process.myPid();
reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
String line = reader.readLine();
reader.close();
// The output file name embeds 3873, so this method's target differs from every other pid method's.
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
     * Only inflates the layout. No file is read or written during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must be initialized before setContentView is called.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sjt);
    }

}
