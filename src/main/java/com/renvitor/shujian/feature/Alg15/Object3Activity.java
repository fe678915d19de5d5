/*
 * Holds a screen that only inflates its layout, plus public write methods that nothing in this
 * class calls. Each method formats one value (the process name, the screen width in inches, a year
 * offset written as a date, or a fixed minutes/seconds text), adds a numeric suffix, and writes it
 * to a file that must already exist. No state is shared and no call order matters. The birth-year
 * methods here write the same relative "birth" file as those in Interpreter15Activity, so the last
 * writer in either class wins. All IOExceptions are caught and printed.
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

public class Object3Activity extends Activity {
    /**
     * Only sets the layout LayoutIds.content_object; none of the write methods below runs as part
     * of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(LayoutIds.content_object);
      }
   /**
    * Below API 28, writes the name read from /proc/<pid>/cmdline plus "1419" to
    * /sdcard/pid_1419.txt. From 28 on it fetches Application.getProcessName() into a local and
    * writes nothing.
    */
   public void writeProcessCmdline1419()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   // The output path is absolute, unlike the birth files, which are relative to
                   // the working directory.
                   File file = new File ("/sdcard/pid_1419.txt");
            // Without this check, FileWriter would create the file; with it, a missing file means
            // the method ends without output.
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "1419");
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
 * Screen width in inches plus "6739", written to /sdcard/prefs_6739.pf. widthPixels over the float
 * xdpi is a float division, so 720 pixels at 320.0 dpi gives 2.25 and the text "2.256739".
 */
public void writeDisplayMetrics6739()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_6739.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "6739");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Same width value, written to /sdcard/prefs_3395.pf with suffix 3395.
 */
public void writeDisplayMetrics3395()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_3395.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "3395");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the year minus 252 with "-01-01" and "252" to "birth". Unlike the larger offsets, this
 * subtraction stays positive for the formatted year, so no minus sign appears.
 */
public void writeBirthYearOffset252()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 252;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "252");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
public void writeBirthDuration8803()
      {
        // Concatenation runs left to right from 2 + "小时", giving "2小时26分43秒", and then "8803" is
        // added after the seconds mark.
        String duration = (2 + "小时" + 26 + "分" + 43+ "秒" );
        File file = new File ("birth_8803");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "8803");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
public void writeBirthDuration687()
      {
        // This text has no hours part: "11分27秒", followed by the suffix 687.
        String duration = (11 + "分" + 27+ "秒" );
        File file = new File ("birth_687");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "687");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Year minus 2830 as a January 1 date, with the suffix 2830, written to "birth". The truncating
 * writer replaces earlier content.
 */
public void writeBirthYearOffset2830()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2830;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "2830");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Screen width in inches plus "7758", written to /sdcard/prefs_7758.pf.
 */
public void writeDisplayMetrics7758()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_7758.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "7758");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes "1小时48分9秒6489" to birth_6489; the seconds value is not zero-padded.
 */
public void writeBirthDuration6489()
      {
        String duration = (1 + "小时" + 48 + "分" + 9+ "秒" );
        File file = new File ("birth_6489");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "6489");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "5213" to /sdcard/pid_5213.txt, only on API levels below 28.
 */
public void writeProcessCmdline5213()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  // The name includes any NUL separators and extra arguments from cmdline, because
                  // readLine stops only at a line break or end of file.
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_5213.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "5213");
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
 * Year minus 4603 as "-…-01-01", with the suffix 4603, written to "birth".
 */
public void writeBirthYearOffset4603()
    {
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4603;
        String birthday = birthYear + "-01-01";
        File file = new File ("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthday + "4603");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "2411" to /sdcard/pid_2411.txt, using the same procfs read as the
 * other process-name writers.
 */
public void writeProcessCmdline2411()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_2411.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "2411");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } 
            }
              } catch (IOException e) {
                  // Reached only when cmdline cannot be opened or read; the trace is printed and
                  // the method returns normally.
                  e.printStackTrace();
              }
          }
        }
/**
 * Screen width in inches plus "1831", written to /sdcard/prefs_1831.pf.
 */
public void writeDisplayMetrics1831()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_1831.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "1831");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "5399" to /sdcard/pid_5399.txt on API levels below 28.
 */
public void writeProcessCmdline5399()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_5399.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "5399");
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
public void writeBirthDuration542()
      {
        // Minutes and seconds only: "9分2秒542" is written to birth_542.
        String duration = (9 + "分" + 2+ "秒" );
        File file = new File ("birth_542");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "542");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Screen width in inches plus "1317", written to /sdcard/prefs_1317.pf.
 */
public void writeDisplayMetrics1317()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_1317.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "1317");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Screen width in inches plus "9212", written to /sdcard/prefs_9212.pf; the value comes from
 * Resources.getSystem(), not the Activity.
 */
public void writeDisplayMetrics9212()
      {
        DisplayMetrics mDisplayMetrics= Resources.getSystem().getDisplayMetrics();
        float dx = mDisplayMetrics.widthPixels/mDisplayMetrics.xdpi;
        File file = new File ("/sdcard/prefs_9212.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(dx + "9212");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
public void writeBirthDuration3000()
      {
        // A zero seconds value is still printed, so the text is "50分0秒", then "3000".
        String duration = (50 + "分" + 0+ "秒" );
        File file = new File ("birth_3000");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "3000");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
/**
 * Writes the process name plus "1120" to /sdcard/pid_1120.txt on API levels below 28.
 */
public void writeProcessCmdline1120()
      {
                  if (Build.VERSION.SDK_INT >= 28) {
              String processName = Application.getProcessName();
          } else {
              try {
                  int pid = android.os.Process.myPid();
                  BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                  String processName = cmdlineReader.readLine();
                  cmdlineReader.close();
                   File file = new File ("/sdcard/pid_1120.txt");
            if(file.exists()){
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName + "1120");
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
public void writeBirthDuration2786()
      {
        // Writes "46分26秒2786" to the relative file birth_2786, if it exists.
        String duration = (46 + "分" + 26+ "秒" );
        File file = new File ("birth_2786");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2786");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
      }
}
