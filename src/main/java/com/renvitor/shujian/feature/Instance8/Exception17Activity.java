/*
 * Builds short strings and tries to write each one into a fixed file, after inflating a layout as
 * the whole screen. Each public record method stands alone and shares no state, so callers may run
 * them in any order. The year records subtract a constant from the current year. The duration
 * records format fixed minutes and seconds. The display records divide screen width in pixels by
 * horizontal density. The process records read /proc below Android 9. Every method writes only
 * into a file that already exists, and it prints and swallows any IOException, so callers never
 * see a failure.
 */
package com.renvitor.shujian.feature.Instance8;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no fields; apart from onCreate, every method builds its own locals and touches only the
 * file system.
 */
public class Exception17Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before any other setup, so it comes before the
        // content view is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource LayoutIds.sdm as the window content; none of the record
        // methods depend on it.
        setContentView(LayoutIds.sdm);
    }

//生日-年份记录 @0
    public void birthYearRecord0(){
        String inst0 = "";

        // Formats today with the pattern "yyyy" and parses the four digits back into an int.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // A constant larger than any four-digit year makes this negative, e.g. a year value of
        // 3000 gives 3000 - 7314 = -4314.
        int age = currentYear - 7314;
        // Appending the int to an empty string gives its decimal text, minus sign included.
        inst0 = inst0 + age;


        // With the example above this becomes "-4314-01-01", so a negative year yields a leading
        // minus sign.
        String dataTime = inst0 + "-01-01";

        // A relative path, resolved against the process working directory when the writer opens
        // it.
        File fopen= new File("birth");
        // The file is never created here; if it is absent the method returns without writing
        // anything.
        if(fopen.exists()){
            try {
                // FileWriter(File) opens in overwrite mode, so earlier contents are cleared before
                // the append runs.
                FileWriter fw=new FileWriter(fopen);
                // The same constant follows the date text, e.g. "-4314-01-017314".
                fw.append(dataTime+"7314");
                fw.close();
            } catch (IOException e) {
                // The error is printed and dropped, and the void method returns normally.
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @1
    public void birthYearRecord1(){
        String inst1 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Same scheme as the other year records with 5325: a year value of 3000 gives -2325.
        int age = currentYear - 5325;
        inst1 = inst1 + age;


        String dataTime = inst1 + "-01-01";

        // Every year record in this class targets the same "birth" file, so each call replaces the
        // text left by the previous one.
        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"5325");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @2
    public void durationRecord2(){
        int sW=  6;
        int sH=  14;
        String needToWrite= "";
        // String concatenation turns 6 and 14 into "6分14秒"; nothing here depends on the clock.
        needToWrite = sW+"分"+sH +"秒";
        // The numeric suffix in the file name matches the one appended to the text below.
        File fopen= new File("birth_374");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                // The written text becomes "6分14秒374".
                fw.append(needToWrite+"374");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @3
    public void displayRecord3(){
        String result="";
        // Reads the system-wide Resources rather than this activity's, so it needs no Context.
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        // int divided by the float xdpi is float division: 1080 px at 400 dpi gives 2.7, stored as
        // "2.7". If xdpi were 0, the result would be Infinity rather than an exception.
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        // An absolute path on external storage; if the app cannot see it, exists() is false and
        // nothing is written.
        File fopen= new File("/sdcard/prefs_8993.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                // With the example width the text becomes "2.78993".
                fw.append(result+"8993");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @4
    public void displayRecord4(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        File fopen= new File("/sdcard/prefs_6245.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"6245");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @5
    public void birthYearRecord5(){
        String inst5 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // With 7805 a year value of 3000 gives -4805, so the date text starts with "-4805".
        int age = currentYear - 7805;
        inst5 = inst5 + age;


        String dataTime = inst5 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"7805");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @6
    public void durationRecord6(){
        int hour=  2;
        int sW=  8;
        int sH=  37;
        String needToWrite= "";
        // 2, 8 and 37 concatenate to "2小时8分37秒"; unlike the minute-only records, this one includes
        // hours.
        needToWrite = hour+"小时"+sW+"分"+sH +"秒";
        File fopen= new File("birth_7717");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"7717");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @7
    public void birthYearRecord7(){
        String inst7 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int age = currentYear - 4029;
        inst7 = inst7 + age;


        String dataTime = inst7 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"4029");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @8
    public void displayRecord8(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        File fopen= new File("/sdcard/prefs_6015.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"6015");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @9
    public void pidRecord9(){
        // On API 28 and above, getProcessName() is called but its result is discarded, so this
        // branch never writes a file.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                // /proc/<pid>/cmdline holds this process's command line, addressed by the pid
                // obtained just above.
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                // Only the first line is read; an empty file makes readLine return null, and the
                // concatenation then gives "null276".
                String line=br.readLine();
                br.close();
                result+=line+"276";
                // The pid file is only written when it already exists, as with the other record
                // kinds.
                File fopen= new File("/sdcard/pid_276.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                // The outer catch covers opening or reading /proc; the inner one covers only the
                // write.
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @10
    public void birthYearRecord10(){
        String inst10 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int age = currentYear - 8816;
        inst10 = inst10 + age;


        String dataTime = inst10 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"8816");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @11
    public void pidRecord11(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                // Same pattern as the other process records; only the suffix and the file name
                // differ.
                result+=line+"2280";
                File fopen= new File("/sdcard/pid_2280.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @12
    public void pidRecord12(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                result+=line+"140";
                File fopen= new File("/sdcard/pid_140.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @13
    public void pidRecord13(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                // Text and file name share the suffix 3515, so each process record writes to its
                // own file.
                result+=line+"3515";
                File fopen= new File("/sdcard/pid_3515.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @14
    public void pidRecord14(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                result+=line+"5264";
                File fopen= new File("/sdcard/pid_5264.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//时长记录 @15
    public void durationRecord15(){
        int sW=  23;
        int sH=  13;
        String needToWrite= "";
        // 23 and 13 concatenate to "23分13秒", followed by "1393" when written.
        needToWrite = sW+"分"+sH +"秒";
        File fopen= new File("birth_1393");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"1393");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @16
    public void pidRecord16(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                result+=line+"1939";
                File fopen= new File("/sdcard/pid_1939.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @17
    public void pidRecord17(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                String line=br.readLine();
                br.close();
                result+=line+"7363";
                File fopen= new File("/sdcard/pid_7363.txt");
                if(fopen.exists()){
                    try {
                        FileWriter fw=new FileWriter(fopen);
                        fw.append(result);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @18
    public void birthYearRecord18(){
        String inst18 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // 1400 is below any four-digit year, so unlike the larger constants this result stays
        // positive for a year value of 3000, giving "1600-01-01".
        int age = currentYear - 1400;
        inst18 = inst18 + age;


        String dataTime = inst18 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"1400");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @19
    public void displayRecord19(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        // Repeats the width-in-inches calculation; only the target file and its suffix, 3790,
        // differ.
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        File fopen= new File("/sdcard/prefs_3790.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"3790");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
