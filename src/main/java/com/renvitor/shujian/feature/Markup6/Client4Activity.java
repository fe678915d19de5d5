/*
 * An activity that shows its own layout and holds public methods that it never calls itself. Each
 * method writes one value, with a numeric suffix, into a file that must already exist. The value
 * is one of three kinds: a fixed duration text, the screen width in inches from system display
 * metrics, or the process name read from /proc/<pid>/cmdline below API 28. The methods keep no
 * shared state, so they do not depend on call order; only methods that share a target file would
 * affect each other's output.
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

public class Client4Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creation only inflates the layout; no write method runs here.
    setContentView(LayoutIds.activityClient4);
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime1h7m40s(){
    // The leading int plus "小时" starts string concatenation, so the value is "1小时7分40秒" and the
    // written text is "1小时7分40秒4060".
    String time = 1+"小时"+7+"分"+40+"秒";
    // The relative path is resolved against the process working directory. When no such file
    // exists, the method returns without writing and without an error.
    File f = new File("birth_4060");
    if(f.exists()){
      try {
        // Opening the writer replaces whatever the file held, because FileWriter(File) does not
        // append to existing content.
        FileWriter writer = new FileWriter(f);
        writer.append(time+"4060");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime2h23m1s(){
    // Numbers with one digit are not zero-padded, so the text is "2小时23分1秒" and the written text
    // is "2小时23分1秒8581".
    String time = 2+"小时"+23+"分"+1+"秒";
    File f = new File("birth_8581");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"8581");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime22m13s(){
    // Has no hour part, so it yields "22分13秒" and the written text is "22分13秒1333".
    String time = 22+"分"+13+"秒";
    File f = new File("birth_1333");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"1333");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity6568(){
    // Uses system display metrics, which do not depend on this activity's window.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    // widthPixels follows the current orientation, so the same device gives a larger inch value in
    // landscape than in portrait.
    float inches = screenWidth / dpi;
    // A fixed file on shared storage; each screen-width method has its own file name and suffix.
    File f = new File("/sdcard/prefs_6568.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        // The float is turned into text and the suffix follows directly, for example "2.5714285"
        // then "6568".
        writer.append(inches+"6568");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime2h46m34s(){
    // Yields "2小时46分34秒", and the written text is "2小时46分34秒9994".
    String time = 2+"小时"+46+"分"+34+"秒";
    File f = new File("birth_9994");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"9994");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid4940(){
    // The version check decides the whole effect: from API 28 up no file is read or written; below
    // it, the process name goes to the file.
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        // cmdline contains NUL-separated arguments and no newline, so the single readLine call
        // picks up the process name and any following arguments together.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        // The exists check means this method never creates the file; a missing file simply skips
        // the write.
        File f = new File("/sdcard/pid_4940.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"4940");
            writer.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (IOException e) {
        // Reaches here when opening or reading cmdline fails; the stack trace is printed and the
        // method returns normally.
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity6040(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    // Example: 720 px across at 320 dpi gives 2.25 inches, and the written text is "2.256040".
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_6040.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"6040");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid9242(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        // Same flow as the other process-name methods; only the file name and the suffix 9242
        // differ.
        File f = new File("/sdcard/pid_9242.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            // If readLine returned null for an empty cmdline, the text written would be
            // "null9242".
            writer.append(processName+"9242");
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
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity859(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    float inches = screenWidth / dpi;
    // Writes to prefs_859.pf with suffix 859; the other screen-width methods compute the same
    // value but write to their own files.
    File f = new File("/sdcard/prefs_859.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"859");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity6408(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_6408.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"6408");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime1h4m27s(){
    // Yields "1小时4分27秒", and the written text is "1小时4分27秒3867".
    String time = 1+"小时"+4+"分"+27+"秒";
    File f = new File("birth_3867");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"3867");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 拼接固定的时长字符串，文件存在时写入
  public void writeElapsedTime16m43s(){
    // Yields "16分43秒", and the written text is "16分43秒1003".
    String time = 16+"分"+43+"秒";
    File f = new File("birth_1003");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"1003");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity5257(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_5257.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"5257");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity8812(){
    // Every screen-width method reads the metrics again on each call, so a rotation between calls
    // changes the value.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_8812.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"8812");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid5149(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        // Absolute path on shared storage; writing also needs the file to be writable by this app,
        // and a failure lands in the inner catch.
        File f = new File("/sdcard/pid_5149.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"5149");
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
  public void writeProcessPid4313(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_4313.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"4313");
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
  public void writeProcessPid3462(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_3462.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"3462");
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
  // 计算屏幕宽度（英寸），文件存在时写入
  public void writeScreenDensity1710(){
    // Same computation as the other screen-width methods, written to prefs_1710.pf with suffix
    // 1710.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float screenWidth  = dm.widthPixels;
    float dpi = dm.xdpi ;
    float inches = screenWidth / dpi;
    File f = new File("/sdcard/prefs_1710.pf");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(inches+"1710");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  // API 28 以下读取当前进程名，文件存在时写入
  public void writeProcessPid1467(){
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
      android.app.Application.getProcessName();
    }else{
      try {
        int pid = android.os.Process.myPid();
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        reader.close();
        File f = new File("/sdcard/pid_1467.txt");
        if(f.exists()){
          try {
            FileWriter writer = new FileWriter(f);
            writer.append(processName+"1467");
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
  public void writeElapsedTime1h32m24s(){
    // Yields "1小时32分24秒", and the written text is "1小时32分24秒5544".
    String time = 1+"小时"+32+"分"+24+"秒";
    File f = new File("birth_5544");
    if(f.exists()){
      try {
        FileWriter writer = new FileWriter(f);
        writer.append(time+"5544");
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
