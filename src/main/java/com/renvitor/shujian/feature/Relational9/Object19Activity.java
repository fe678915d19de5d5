/*
 * Shows its layout on creation and carries the same four families of file writers as the sibling
 * activity in this package. They write the screen width in inches to /sdcard/prefs_N.pf, a fixed
 * duration string to a relative birth_N file, the process name to /sdcard/pid_N.txt below API 28,
 * and a derived year to the relative file birth. No method here calls another, and they share no
 * fields. Each one writes only into a file that already exists, replacing its contents.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Object19Activity extends Activity {

    /**
     * Only sets the content view; the writer methods are public and run solely when something
     * outside this method calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.object19ActivityLayout);
    }


public void writeUptime_1h20m58s() {
        //1小时20分58秒
        File ff=null;
        // The three literals are concatenated at run time, giving 1小时20分58秒, which the write below
        // follows with 4858.
        String s1="1小时";
        String s2="20分";
        String s3="58秒";
        String timeUsed5=s1+s2+s3;
        // This is a relative name, so the target depends on the working directory of the process;
        // exists() is false when the file is absent, and the method then does nothing.
        ff=new File("birth_4858");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"4858");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Computes the current year minus 9777 and writes it as a January 1 date; 54 + 9723 = 9777, which
 * is also the suffix appended.
 */
public void writeBirthYear_9777(){

        String birthYr="";

        int y=54;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            // Parses the formatted year back to an int; only IOException is caught in this method,
            // so a parse failure would propagate to the caller.
            int cYr=Integer.valueOf(ddd).intValue();

            // For any current year below 9777 the result is negative, so the text written starts
            // with a minus sign.
            int bYr=cYr-y-9723;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"9777");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * Writes 1小时35分29秒5729 to birth_5729 without reading any clock.
 */
public void writeUptime_1h35m29s() {
        //1小时35分29秒
        File ff=null;
        String s1="1小时";
        String s2="35分";
        String s3="29秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_5729");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"5729");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Below API 28 this reads the first line of this process's /proc cmdline and writes it plus 2837
 * to /sdcard/pid_2837.txt; from API 28 on it writes nothing.
 */
public void writePidFile_2837() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        // Only the first line is read; an empty cmdline gives null, which concatenates as the text
        // null.
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_2837.txt");

        // The nested try keeps a write failure from reaching the outer catch, which handles only
        // the read.
        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"2837");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }

        } catch (IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * Fixed text 2小时45分45秒 plus 9945 goes into birth_9945.
 */
public void writeUptime_2h45m45s() {
        //2小时45分45秒
        File ff=null;
        String s1="2小时";
        String s2="45分";
        String s3="45秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_9945");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"9945");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * y = 80 and 7977 together remove 8057 from the current year, and the suffix 8057 follows the date
 * string.
 */
public void writeBirthYear_8057(){

        String birthYr="";

        int y=80;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-7977;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            // This is the same shared birth file as every other year writer, so the last call made
            // leaves its text.
            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"8057");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * 71 + 3144 = 3215, so a current year Y produces Y - 3215, followed by -01-01 and the suffix 3215.
 */
public void writeBirthYear_3215(){

        String birthYr="";

        int y=71;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-3144;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"3215");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * Pid writer for /sdcard/pid_1000.txt; the file must exist in advance, since this method never
 * creates it.
 */
public void writePidFile_1000() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_1000.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"1000");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }

        } catch (IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * Writes 2小时26分30秒8790 into birth_8790 when that file exists.
 */
public void writeUptime_2h26m30s() {
        //2小时26分30秒
        File ff=null;
        String s1="2小时";
        String s2="26分";
        String s3="30秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_8790");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"8790");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Pid writer for /sdcard/pid_7637.txt, with the same API-level split and nested error handling.
 */
public void writePidFile_7637() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_7637.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"7637");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }

        } catch (IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Fixed text 1小时17分35秒4655 goes into birth_4655.
 */
public void writeUptime_1h17m35s() {
        //1小时17分35秒
        File ff=null;
        String s1="1小时";
        String s2="17分";
        String s3="35秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_4655");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"4655");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Writes widthPixels / xdpi followed by 5554 to /sdcard/prefs_5554.pf; a 1080-pixel width at 480
 * xdpi gives 2.25, written as 2.255554.
 */
public void writeScreenDensity_5554(){
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_5554.pf");

        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "5554");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }
public void writeBirthYear_8160(){

        String birthYr="";

        // 05 is an octal literal equal to 5, so together with 8155 the subtraction removes 8160,
        // matching the suffix.
        int y=05;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-8155;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"8160");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * Same width-in-inches writer for /sdcard/prefs_1803.pf; the float's default text form is used, so
 * no rounding is applied.
 */
public void writeScreenDensity_1803(){
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_1803.pf");

        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "1803");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * Writes 1小时49分58秒6598 to birth_6598.
 */
public void writeUptime_1h49m58s() {
        //1小时49分58秒
        File ff=null;
        String s1="1小时";
        String s2="49分";
        String s3="58秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_6598");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"6598");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Pid writer for /sdcard/pid_7804.txt; exceptions from either the read or the write are printed
 * and never rethrown.
 */
public void writePidFile_7804() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_7804.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"7804");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }

        } catch (IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * 42 + 9857 = 9899, which is the amount removed from the current year and also the suffix written
 * after the date.
 */
public void writeBirthYear_9899(){

        String birthYr="";

        int y=42;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-9857;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"9899");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * The minute piece is 2分 with no padding, so the text is 1小时2分11秒3731.
 */
public void writeUptime_1h2m11s() {
        //1小时2分11秒
        File ff=null;
        String s1="1小时";
        String s2="2分";
        String s3="11秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_3731");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"3731");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Same width-in-inches writer for /sdcard/prefs_5957.pf; the metrics are read fresh on each call.
 */
public void writeScreenDensity_5957(){
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_5957.pf");

        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "5957");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * Last year writer: 50 + 1377 = 1427, so a current year Y yields Y - 1427, and the text takes the
 * form (Y - 1427)-01-011427.
 */
public void writeBirthYear_1427(){

        String birthYr="";

        int y=50;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-1377;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"1427");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

}
