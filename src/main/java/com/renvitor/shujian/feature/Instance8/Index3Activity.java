/*
 * Inflates a layout as the screen content and exposes independent public record methods, each
 * formatting one value and trying to store it in a fixed file. The year records use the current
 * year minus a constant. The duration records use hard-coded hours, minutes and seconds. The
 * display records use the screen width in inches from system metrics. The process records read
 * /proc/<pid>/cmdline below Android 9. No method reads another's output or shares fields, so their
 * order is free. Writes happen only into files that already exist, and IOExceptions are printed
 * and dropped.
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
 * Keeps no instance state; every record method builds its value in locals and goes straight to the
 * file system.
 */
public class Index3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since Activity insists that the superclass onCreate is
        // called.
        super.onCreate(savedInstanceState);
        // LayoutIds.sev supplies the window's view tree; the record methods never look at it.
        setContentView(LayoutIds.sev);
    }

//生日-年份记录 @0
    public void birthYearRecord0(){
        String inst0 = "";

        // The current year comes from formatting today with "yyyy" and parsing the digits back to
        // an int.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // A year value of 3000 gives 3000 - 1250 = 1750, a positive four-digit result.
        int age = currentYear - 1250;
        inst0 = inst0 + age;


        // Gives "1750-01-01" for that example, always fixing month and day at the first of
        // January.
        String dataTime = inst0 + "-01-01";

        // "birth" is relative, so the working directory decides which file is checked and opened.
        File fopen= new File("birth");
        // Because of this check the method can only refill an existing file, never create one.
        if(fopen.exists()){
            try {
                // FileWriter without the append flag truncates the file, so append here adds to an
                // empty stream.
                FileWriter fw=new FileWriter(fopen);
                // The constant follows the date, e.g. "1750-01-011250".
                fw.append(dataTime+"1250");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @1
    public void durationRecord1(){
        int hour=  2;
        int sW=  14;
        int sH=  28;
        String needToWrite= "";
        // Produces "2小时14分28秒"; the values are constants, so every call builds the same text.
        needToWrite = hour+"小时"+sW+"分"+sH +"秒";
        // Shares the pattern "birth_" plus the suffix appended to the content, here 8068.
        File fopen= new File("birth_8068");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"8068");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @2
    public void pidRecord2(){
        // On Android 9 and later the process name is fetched and thrown away, so nothing is
        // written.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
//  安卓9.0以上获取进程名方法
            Application.getProcessName();
        }else{
            try{
//  获取进程Id
                int id = android.os.Process.myPid();
                // Converts the pid to text to form the /proc/<pid>/cmdline path.
                String pidStr = String.valueOf(id);
//  获取进程名
                String result="";
                BufferedReader  br = new BufferedReader(new FileReader("/proc/" + pidStr + "/cmdline"));
                // Reads one line only; an empty cmdline gives null, which becomes "null6372" after
                // concatenation.
                String line=br.readLine();
                br.close();
                result+=line+"6372";
                // The file lives on external storage and must already exist for the write to be
                // attempted.
                File fopen= new File("/sdcard/pid_6372.txt");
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
                // A missing /proc entry or a read error lands here; write errors are caught by the
                // inner handler.
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @3
    public void birthYearRecord3(){
        String inst3 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // With 1193 a year value of 3000 yields 1807, so the record is "1807-01-01".
        int age = currentYear - 1193;
        inst3 = inst3 + age;


        String dataTime = inst3 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"1193");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @4
    public void durationRecord4(){
        int hour=  1;
        int sW=  25;
        int sH=  4;
        String needToWrite= "";
        // Builds "1小时25分4秒"; seconds are not zero-padded, so 4 stays a single digit.
        needToWrite = hour+"小时"+sW+"分"+sH +"秒";
        File fopen= new File("birth_5104");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"5104");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//进程信息记录 @5
    public void pidRecord5(){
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
                result+=line+"7424";
                File fopen= new File("/sdcard/pid_7424.txt");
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
//进程信息记录 @6
    public void pidRecord6(){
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
                result+=line+"9895";
                File fopen= new File("/sdcard/pid_9895.txt");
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
//时长记录 @7
    public void durationRecord7(){
        int sW=  41;
        int sH=  3;
        String needToWrite= "";
        // Minute-only format: 41 and 3 give "41分3秒", with no hour part.
        needToWrite = sW+"分"+sH +"秒";
        File fopen= new File("birth_2463");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"2463");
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
        // Dividing int pixels by float xdpi keeps the fraction, e.g. 1440 / 480 = 3.0, stored as
        // "3.0".
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        File fopen= new File("/sdcard/prefs_7156.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                // The example text would be "3.07156".
                fw.append(result+"7156");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @9
    public void birthYearRecord9(){
        String inst9 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // 5544 exceeds any four-digit year, so this result is always negative, e.g. 3000 gives
        // -2544.
        int age = currentYear - 5544;
        inst9 = inst9 + age;


        String dataTime = inst9 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"5544");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @10
    public void durationRecord10(){
        int sW=  16;
        int sH=  21;
        String needToWrite= "";
        // 16 and 21 give "16分21秒", written with "981" appended.
        needToWrite = sW+"分"+sH +"秒";
        File fopen= new File("birth_981");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"981");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//时长记录 @11
    public void durationRecord11(){
        int hour=  2;
        int sW=  21;
        int sH=  19;
        String needToWrite= "";
        needToWrite = hour+"小时"+sW+"分"+sH +"秒";
        // Hours are included here, giving "2小时21分19秒8479".
        File fopen= new File("birth_8479");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(needToWrite+"8479");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @12
    public void birthYearRecord12(){
        String inst12 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Subtracting only 35 keeps the year close to the current one, e.g. 3000 gives
        // "2965-01-01", then "35" is appended.
        int age = currentYear - 35;
        inst12 = inst12 + age;


        String dataTime = inst12 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"35");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @13
    public void displayRecord13(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        // Each display record checks a different prefs file, so their outputs never overwrite one
        // another.
        File fopen= new File("/sdcard/prefs_3238.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"3238");
                fw.close();
            }
            catch (IOException e) {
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
                // The suffix 3343 appears in both the text and the file name, as in the other
                // process records.
                result+=line+"3343";
                File fopen= new File("/sdcard/pid_3343.txt");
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
//生日-年份记录 @15
    public void birthYearRecord15(){
        String inst15 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // With 3464 a year value of 3000 gives -464, so the date text has only three digits after
        // the minus sign.
        int age = currentYear - 3464;
        inst15 = inst15 + age;


        String dataTime = inst15 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"3464");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @16
    public void displayRecord16(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        // Same inches calculation as the other display records; only the target file and suffix
        // 7723 change.
        File fopen= new File("/sdcard/prefs_7723.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"7723");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @17
    public void birthYearRecord17(){
        String inst17 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // A year value of 3000 minus 4926 gives -1926, producing "-1926-01-014926".
        int age = currentYear - 4926;
        inst17 = inst17 + age;


        String dataTime = inst17 + "-01-01";

        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"4926");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//屏幕尺寸记录 @18
    public void displayRecord18(){
        String result="";
        int sW= Resources.getSystem().getDisplayMetrics().widthPixels;
        result = sW/Resources.getSystem().getDisplayMetrics().xdpi+"";
        // If this path does not exist, the width is computed and then discarded.
        File fopen= new File("/sdcard/prefs_1923.pf");
        if(fopen.exists()){
            try{
                FileWriter fw=new FileWriter(fopen);
                fw.append(result+"1923");
                fw.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
//生日-年份记录 @19
    public void birthYearRecord19(){
        String inst19 = "";

        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // 3000 minus 2609 gives 391, so the text is "391-01-01" with no zero padding.
        int age = currentYear - 2609;
        inst19 = inst19 + age;


        String dataTime = inst19 + "-01-01";

        // Like every year record here, this writes to the shared "birth" file, so the last call
        // made wins.
        File fopen= new File("birth");
        if(fopen.exists()){
            try {
                FileWriter fw=new FileWriter(fopen);
                fw.append(dataTime+"2609");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
