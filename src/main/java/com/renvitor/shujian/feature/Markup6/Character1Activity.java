/*
 * An activity that shows one layout and carries a set of public write methods, none of which it
 * calls itself. Each method builds one text value and appends its own numeric suffix to it. The
 * value is one of four kinds: the process name read from /proc (only below API 28), the current
 * year minus an offset, a fixed hours/minutes/seconds string, or the screen width in inches. The
 * method writes that text into a fixed file only if the file already exists. The methods share no
 * fields and can be called in any order.
 */
package com.renvitor.shujian.feature.Markup6;

import res.LayoutIds;

import android.app.Activity;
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

public class Character1Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the layout is set here; no write method runs during creation, so opening this activity
    // touches no files.
    setContentView(LayoutIds.activityCharacter1);
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid3223(){
    // Only the pre-P branch reads /proc and writes a file; on API 28 and above the method ends
    // without touching any file.
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        // /proc/<pid>/cmdline holds the NUL-separated arguments of this process with no line
        // break, so readLine returns its whole content, starting with the process name.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        // An empty cmdline makes readLine return null, and string concatenation then writes the
        // text "null" followed by the suffix.
        String processName = reader.readLine();
        reader.close();
        // The absolute path is on shared storage; because of the exists check, the method never
        // creates this file and does nothing when it is absent.
        File f = new File("/sdcard/pid_3223.txt");
        if(f.exists()){
          try {
            // FileWriter(File) opens the file in overwrite mode, so any earlier content is
            // replaced. append adds text to the writer, not to the end of the file.
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"3223");
            writer.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        // This outer catch covers FileReader failing to open cmdline; the stack trace is printed
        // and the method returns normally with nothing written.
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid4812(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_4812.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"4812");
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
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset6758(){
    // Integer.valueOf turns the formatted year into a number, the offset is subtracted, and +""
    // turns it back into text. When the offset is larger than the year, as 6758 is here, the
    // result is negative and the string starts with a minus sign.
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-6758+"";
    year += "-01-01";
    // The relative name resolves against the process working directory, not the app's files
    // directory. Every year-offset method uses this same "birth" file, so whichever runs last
    // decides its content.
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        // The suffix is glued on with no separator, so the text ends "-01-01" followed directly by
        // 6758.
        writer.append(year+"6758");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid38(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_38.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"38");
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
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime26m26s(){
    // Evaluation runs left to right: 26+"分" is already string concatenation, so the numbers are
    // never added together. The result is "26分26秒", and the written text is "26分26秒1586".
    String time = 26+"分"+26+"秒";
    // Each elapsed-time method uses its own relative file name, so these methods do not overwrite
    // each other's files.
    File f = new File("birth_1586");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"1586");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset7585(){
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-7585+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"7585");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset7222(){
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-7222+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"7222");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime2h7m10s(){
    // Yields "2小时7分10秒", and the written text is "2小时7分10秒7630".
    String time = 2+"小时"+7+"分"+10+"秒";
    File f = new File("birth_7630");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"7630");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid2726(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_2726.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"2726");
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
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid65(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_65.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"65");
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
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset1025(){
    // With offset 1025, the difference is positive for any four-digit year above 1025, so the text
    // is that number, then "-01-01", then "1025".
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-1025+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"1025");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime13m23s(){
    String time = 13+"分"+23+"秒";
    File f = new File("birth_803");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"803");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid8496(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_8496.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"8496");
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
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset738(){
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-738+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"738");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime1h1m53s(){
    // Yields "1小时1分53秒", and the written text is "1小时1分53秒3713".
    String time = 1+"小时"+1+"分"+53+"秒";
    File f = new File("birth_3713");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"3713");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid797(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_797.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"797");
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
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset9593(){
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-9593+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"9593");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime53m5s(){
    String time = 53+"分"+5+"秒";
    File f = new File("birth_3185");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"3185");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 当前年份减去偏移量得到日期字符串，文件存在时写入
  public void writeBirthYearOffset353(){
    // Same shape as the other year methods; only the offset 353 and the appended suffix differ,
    // and the result goes to the shared "birth" file.
    String year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-353+"";
    year += "-01-01";
    File f = new File("birth");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(year+"353");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity2868(){
    // Resources.getSystem() gives the system-wide display metrics rather than this activity's own
    // configuration.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    // Pixels divided by horizontal dots per inch gives the width in inches. For example, 1080 px
    // at 420 dpi gives about 2.57. Float division by zero does not throw, so an xdpi of 0 would
    // give Infinity.
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_2868.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        // Float string conversion writes the full value, for example "2.5714285", followed
        // directly by 2868.
        writer.append(inches+"2868");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
