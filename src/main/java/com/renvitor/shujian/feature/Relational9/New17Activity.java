/*
 * Holds an Activity that only shows its layout, plus many public methods that no code here calls.
 * Each method builds a short text and writes it to a file only when that file already exists. Four
 * patterns repeat: the screen width in inches goes to /sdcard/prefs_N.pf, a fixed duration string
 * to a relative birth_N file, the process name from /proc to /sdcard/pid_N.txt below API 28, and a
 * year derived from the current year to the relative file birth. Every method appends its own
 * number as a suffix, shares no state with the others, and handles its IOException by printing the
 * stack trace.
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

public class New17Activity extends Activity {

    /**
     * Only inflates the layout; none of the write methods below run from here, so the files stay
     * untouched until some other caller invokes them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.new17ActivityLayout);
    }


public void writeScreenDensity_7742(){
        // Uses the system Resources rather than this Activity's own, so the metrics need no
        // Activity context.
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        // The int widthPixels is promoted to float, so this is real division giving the width in
        // inches. For example 1080 / 400.0 = 2.7, which is written below as 2.77742 because no
        // separator is added. An xdpi of 0 would give Infinity rather than an exception.
        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_7742.pf");

        // Writing happens only for a file that already exists; if it is missing the method returns
        // silently, and if it is present the FileWriter truncates it before appending.
        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "7742");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }
/**
 * Writes a fixed duration string; no clock is read, so the text is the same on every call.
 */
public void writeUptime_1h37m49s() {
        //1小时37分49秒
        File ff=null;
        String s1="1小时";
        String s2="37分";
        String s3="49秒";
        // Joins the hour, minute and second pieces into 1小时37分49秒, matching the method name.
        String timeUsed5=s1+s2+s3;
        // A relative path resolves against the process working directory, unlike the absolute
        // /sdcard paths of the width and pid writers.
        ff=new File("birth_5869");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"5869");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }


/**
 * Below API 28 this reads the process name from the kernel and writes it, followed by 8421, to
 * /sdcard/pid_8421.txt; every writePidFile method follows this shape with its own number.
 */
public void writePidFile_8421() {
        // On API 28 and later only this branch runs, and no file is written.
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        // Builds /proc/<pid>/cmdline from this process's own pid; that file holds the command line
        // the process was started with.
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        // If the file is empty, readLine returns null, and the concatenation below then writes
        // null8421.
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_8421.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"8421");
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
public void writePidFile_1314() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_1314.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"1314");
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
 * Writes 2小时35分58秒 followed by 9358 into the relative file birth_9358 when it exists.
 */
public void writeUptime_2h35m58s() {
        //2小时35分58秒
        File ff=null;
        String s1="2小时";
        String s2="35分";
        String s3="58秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_9358");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"9358");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Has no hour part, so only two pieces are joined, giving 4分42秒282 in birth_282.
 */
public void writeUptime_4m42s() {
        //4分42秒
        File ff=null;
        String s1="4分";
        String s2="42秒";
        String timeUsed5=s1+s2;
        ff=new File("birth_282");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"282");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }


public void writeScreenDensity_8722(){
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        // Same quotient as writeScreenDensity_7742; a 720-pixel width at 320 xdpi gives 2.25,
        // stored as 2.258722.
        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_8722.pf");

        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "8722");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }
public void writeUptime_1h14m49s() {
        //1小时14分49秒
        File ff=null;
        String s1="1小时";
        String s2="14分";
        String s3="49秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_4489");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"4489");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Another copy of the pid writer, targeting /sdcard/pid_8917.txt; the file must already exist or
 * nothing is written.
 */
public void writePidFile_8917() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_8917.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"8917");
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
public void writePidFile_4622() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_4622.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"4622");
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
 * Same pid-writer steps with suffix 2917; running it twice leaves only the latest line, because
 * the writer truncates the file first.
 */
public void writePidFile_2917() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_2917.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"2917");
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
public void writePidFile_1152() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_1152.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"1152");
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

public void writeUptime_1h19m59s() {
        //1小时19分59秒
        File ff=null;
        String s1="1小时";
        String s2="19分";
        String s3="59秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_4799");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"4799");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

public void writePidFile_7104() {
        if(Build.VERSION.SDK_INT>=28){
        Application.getProcessName();
        }else {
        try {
        int p = android.os.Process.myPid();
        BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
        String processName = cmdlineReader.readLine();
        cmdlineReader.close();

        File nn=new File("/sdcard/pid_7104.txt");

        if(nn.exists()) {
        try {
        FileWriter fw=new FileWriter(nn);

        fw.append(processName+"7104");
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
 * Derives a year from the current year and writes it as a January 1 date string into the relative
 * file birth. The year is formatted with yyyy, parsed back to an int and reduced by y plus a
 * constant; that sum, 39 + 602 = 641, equals the suffix the method appends.
 */
public void writeBirthYear_641(){

        String birthYr="";

        int y=39;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            // The net effect is the current year minus 641, so a current year Y becomes Y - 641.
            int bYr=cYr-y-602;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            // Every writeBirthYear method in this class and in Object19Activity writes this same
            // file, so each call replaces the text left by the previous one.
            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            // Produces text such as 1383-01-01641 when the computed year is 1383.
            fw.append(bt+"641");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }


public void writeBirthYear_7901(){

        String birthYr="";

        // 00 is an octal literal and is still zero, so the subtraction below removes only 7901;
        // any current year below 7901 yields a negative year and text starting with a minus sign.
        int y=00;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-7901;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"7901");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }

/**
 * Same derivation with y = 30 and constant 1794; since 30 + 1794 = 1824, the suffix, the result is
 * the current year minus 1824.
 */
public void writeBirthYear_1824(){

        String birthYr="";

        int y=30;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-1794;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"1824");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }


public void writeScreenDensity_2741(){
        DisplayMetrics myDisplay=Resources.getSystem().getDisplayMetrics();

        float screenDensity=myDisplay.widthPixels/myDisplay.xdpi;

        File mm= new File("/sdcard/prefs_2741.pf");

        if(mm.exists()) {
        try {
        FileWriter fw=new FileWriter(mm);


        fw.append(screenDensity + "2741");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

/**
 * Same derivation; 34 + 3254 = 3288, so the written year is the current year minus 3288, which is
 * negative for any year below that.
 */
public void writeBirthYear_3288(){

        String birthYr="";

        int y=34;

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

            String ddd=sdf.format(new Date());


            int cYr=Integer.valueOf(ddd).intValue();

            int bYr=cYr-y-3254;

            birthYr=birthYr+bYr;

            String bt=birthYr+"-01-01";


            File nn=new File("birth");

        if(nn.exists()) {
        try {
            FileWriter fw=new FileWriter(nn);

            fw.append(bt+"3288");
            fw.close();
        }catch( IOException e) {
            e.printStackTrace();
        }
        }

        }


/**
 * Writes 1小时23分35秒5015 into birth_5015 when that relative file already exists.
 */
public void writeUptime_1h23m35s() {
        //1小时23分35秒
        File ff=null;
        String s1="1小时";
        String s2="23分";
        String s3="35秒";
        String timeUsed5=s1+s2+s3;
        ff=new File("birth_5015");

        if(ff.exists()) {
        try {
        FileWriter fw = new FileWriter(ff);
        fw.append(timeUsed5+"5015");
        fw.close();
        }catch( IOException e) {
        e.printStackTrace();
        }
        }
        }

}
