/*
 * Holds a screen that only inflates a layout, plus public write methods that nothing in this class
 * calls. Each method builds one short string (the process name, the screen width in inches, a year
 * offset written as a date, or a fixed hours/minutes/seconds text), adds its own numeric suffix,
 * and writes the result to a file only if that file already exists. The methods share no fields
 * and need no call order. The birth-year methods all write the same relative file "birth", so
 * whichever runs last decides its content. Every IOException is caught and printed, so callers
 * never see one.
 */
package com.renvitor.shujian.feature.Alg15;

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

public class Interpreter15Activity extends Activity {
    /**
     * Only the layout from LayoutIds.content_interpreter is set here; no write method runs during
     * creation, and savedInstanceState is only passed to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(LayoutIds.content_interpreter);
      }
/**
 * On API levels below 28 this writes the process name plus "2357" to /sdcard/pid_2357.txt. On 28
 * and above it only reads Application.getProcessName() into a local and writes nothing.
 */
public void writeProcessCmdline2357()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  // The procfs path comes from this process's own pid, so pid 4321 reads
                  // /proc/4321/cmdline.
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  // cmdline holds NUL-separated arguments and no newline, so readLine returns its
                  // whole content as one string with the name first.
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_2357.txt");
            // FileWriter would create a missing file, so this check is what limits the method to
            // files that are already there.
            if(file.exists()){
                try {
                    // FileWriter(File) opens in overwrite mode, so any earlier content is
                    // truncated and append writes into an empty file.
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "2357");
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
 * Writes the screen width in inches plus "1338" to /sdcard/prefs_1338.pf. The width comes from the
 * system-wide display metrics, not this Activity's resources.
 */
public void writeDisplayMetrics1338()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float. For
        // example, 1080 pixels at 420.0 dpi gives about 2.5714285.
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_1338.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // No separator is written, so 2.5714285 becomes "2.57142851338", and a reader must
                // know the suffix length to split the value from it.
                writer.append(dx + "1338");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes a January 1 date whose year is the current "yyyy" value minus 4255. The relative path
 * "birth" resolves against the process working directory.
 */
public void writeBirthYearOffset4255()
    {
        // Integer.valueOf parses the formatted digits. Because 4255 is larger than the formatted
        // year, the result is negative and the text starts with a minus sign.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4255;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix follows the day directly, so a result of -2200 is written as
                // "-2200-01-014255".
                writer.append(birthday + "4255");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the fixed text 1小时14分38秒 (hours, minutes, seconds) plus "4478" to the relative file
 * birth_4478, if it already exists.
 */
public void writeBirthDuration4478()
      {
        // Numbers and literals alternate, so every + is string concatenation starting with 1 +
        // "小时". Two adjacent int terms would be summed instead.
        String duration = (1 + "小时" + 14 + "分" + 38+ "秒" );
        File file = new File ("birth_4478");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4478");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Same steps as writeBirthDuration4478, but with the text 1小时5分5秒, the file birth_3905 and the
 * suffix 3905.
 */
public void writeBirthDuration3905()
      {
        String duration = (1 + "小时" + 5 + "分" + 5+ "秒" );
        File file = new File ("birth_3905");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "3905");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Same flow as writeProcessCmdline2357, but it targets /sdcard/pid_3941.txt with suffix 3941. The
 * two share nothing, so calling both touches two separate files.
 */
public void writeProcessCmdline3941()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_3941.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "3941");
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
 * Writes "1小时33分38秒5618" to birth_5618 only when that file exists; otherwise the method does
 * nothing.
 */
public void writeBirthDuration5618()
      {
        String duration = (1 + "小时" + 33 + "分" + 38+ "秒" );
        File file = new File ("birth_5618");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "5618");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes "1小时31分19秒5479" to birth_5479. No value depends on device state, so every call produces
 * the same bytes.
 */
public void writeBirthDuration5479()
      {
        String duration = (1 + "小时" + 31 + "分" + 19+ "秒" );
        File file = new File ("birth_5479");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "5479");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "1959" to /sdcard/pid_1959.txt on API levels below 28. On 28 and
 * above it writes nothing.
 */
public void writeProcessCmdline1959()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_1959.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "1959");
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
 * Screen width in inches plus "5905", written to /sdcard/prefs_5905.pf. The value changes with the
 * system display metrics, not with the orientation of this Activity.
 */
public void writeDisplayMetrics5905()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_5905.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "5905");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Same width computation, written to /sdcard/prefs_5787.pf with suffix 5787; 1440 pixels at 560.0
 * dpi gives "2.5714285787".
 */
public void writeDisplayMetrics5787()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_5787.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "5787");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "9258" to /sdcard/pid_9258.txt, using the procfs path only below
 * API 28.
 */
public void writeProcessCmdline9258()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_9258.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "9258");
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
 * Same as the other process-name writers, with the file /sdcard/pid_7191.txt and suffix 7191.
 */
public void writeProcessCmdline7191()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_7191.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "7191");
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
 * Screen width in inches plus "5108", written to /sdcard/prefs_5108.pf if that file exists.
 */
public void writeDisplayMetrics5108()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_5108.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "5108");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Screen width in inches plus "2523", written to /sdcard/prefs_2523.pf. A zero xdpi would make the
 * float quotient Infinity, not an exception.
 */
public void writeDisplayMetrics2523()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_2523.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "2523");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Screen width in inches plus "9123", written to /sdcard/prefs_9123.pf.
 */
public void writeDisplayMetrics9123()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_9123.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "9123");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the year minus 7242 as "-…-01-01" plus "7242" to the shared file "birth". This overwrites
 * whatever the other birth-year methods left there.
 */
public void writeBirthYearOffset7242()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7242;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "7242");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "7937" to /sdcard/pid_7937.txt on API levels below 28.
 */
public void writeProcessCmdline7937()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_7937.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "7937");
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
 * Writes the year minus 8600 with "-01-01" and "8600" to "birth". Integer.toString adds no zero
 * padding, so the year part keeps its natural digit count.
 */
public void writeBirthYearOffset8600()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8600;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "8600");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the year minus 4629 with "-01-01" and "4629" to "birth", replacing any earlier content
 * because the writer opens the file in overwrite mode.
 */
public void writeBirthYearOffset4629()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4629;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "4629");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
}
