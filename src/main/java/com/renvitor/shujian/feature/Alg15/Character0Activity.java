/*
 * Collects standalone write routines on an Activity. Each composes a small text value, adds a
 * fixed number to it and stores it in one hard-coded file, but only when that file is already
 * present. The values are elapsed-time strings for birth_ files, process names for /sdcard pid
 * files, year offsets for the relative file birth, and screen widths in inches for /sdcard prefs
 * files. The routines take no arguments, return nothing, share no fields and swallow IOException
 * after printing it. Their call order matters only where several of them write the same birth
 * file. onCreate just installs the layout.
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

public class Character0Activity extends Activity {

    /**
     * Writes hours, minutes and seconds joined by Chinese unit words plus the suffix, always
     * 2小时22分28秒8548, to the relative file birth_8548. The path resolves against the working
     * directory.
     */
    public void writeElapsedTime8548(){
        int hour=2,minute=22,second=28;
        String msg=hour+"小时"+minute+"分"+second+"秒";
        String filePath="birth_8548";

        File file=new File(filePath);
        // When the file is missing, the method does nothing.
        if(file.exists()){
            try {
                // Opening in non-append mode truncates the file, so it ends up holding only this
                // text.
                FileWriter fileWriter=new FileWriter(file);
                msg=msg+"8548";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                // Open or write failures are printed, and the method returns normally.
                e.printStackTrace();
            }

        }
    }
    /**
     * Gets the process name. Below API 28 it reads the name from /proc and writes it, followed by
     * 7813, to /sdcard/pid_7813.txt if that file exists.
     */
    public void writePidFile7813(){
        String msg;

        // From API 28 the framework call supplies the name and the method returns without writing.
        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                // myPid supplies this process's id; for example, pid 12345 opens
                // /proc/12345/cmdline.
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // readLine stops at a line break or at end of file. It returns null for an empty
                // file, which the concatenation turns into null7813.
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_7813.txt";
                File pidFile=new File(pidFilePath);
                // This is an existence check only; the pid file is never created.
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"7813";
                        // append on a freshly truncated writer places the name and suffix at the
                        // start of the file.
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable cmdline file ends the method here, before any write.
                e.printStackTrace();
            }

        }
    }
    /**
     * Writes the screen width in inches, followed by 4392, to /sdcard/prefs_4392.pf.
     */
    public void writeDensityPrefs4392(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        // Divides pixel width by horizontal dots per inch. Because xdpi is a float, the quotient
        // keeps its decimals: 720 pixels at 320 dpi gives 2.25.
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_4392.pf";
        File file=new File(filePath);
        // Writes only into an existing file and never creates one.
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                // With a width of 2.25 the written text is 2.254392, since no separator is added.
                msg=msg+"4392";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Takes the current year minus 6916, formats it as offset-01-01, adds 6916 and writes the
     * result to the relative file birth. For any year below 6916 the offset is negative.
     */
    public void writeBirthDateOffset6916(){
        int preDate=6916;
        // The year text comes from SimpleDateFormat with pattern yyyy in the default locale and
        // time zone, and is then parsed to an int.
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        File birthFile=new File(birthFilePath);
        // Other year-offset writers use the same birth file. Each one truncates on open, so the
        // last call wins.
        if(birthFile.exists()){
            try {
                FileWriter fileWriter=new FileWriter(birthFile);
                msg=msg+"6916";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Same as writePidFile7813, using /sdcard/pid_8674.txt and suffix 8674.
     */
    public void writePidFile8674(){
        String msg;

        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_8674.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"8674";
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Year-offset write with 9154 to the shared birth file; an offset of -7000 would be written as
     * -7000-01-019154.
     */
    public void writeBirthDateOffset9154(){
        int preDate=9154;
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        File birthFile=new File(birthFilePath);
        if(birthFile.exists()){
            try {
                FileWriter fileWriter=new FileWriter(birthFile);
                msg=msg+"9154";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Process-name write to /sdcard/pid_2827.txt with suffix 2827. It writes only below API 28.
     */
    public void writePidFile2827(){
        String msg;

        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_2827.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"2827";
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Density write to /sdcard/prefs_9124.pf with suffix 9124.
     */
    public void writeDensityPrefs9124(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_9124.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"9124";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_1028.pf with suffix 1028.
     */
    public void writeDensityPrefs1028(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_1028.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"1028";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Year-offset write with 6501 to the shared relative birth file.
     */
    public void writeBirthDateOffset6501(){
        int preDate=6501;
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        File birthFile=new File(birthFilePath);
        if(birthFile.exists()){
            try {
                FileWriter fileWriter=new FileWriter(birthFile);
                msg=msg+"6501";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_1373.pf with suffix 1373; it skips the write when the file is
     * absent.
     */
    public void writeDensityPrefs1373(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_1373.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"1373";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_6701.pf with suffix 6701.
     */
    public void writeDensityPrefs6701(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_6701.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"6701";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Process-name write with the three-digit suffix 670. The name runs straight into 670 with no
     * separator.
     */
    public void writePidFile670(){
        String msg;

        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_670.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"670";
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Year-offset write with 8308. Like the others, it does nothing when birth is absent.
     */
    public void writeBirthDateOffset8308(){
        int preDate=8308;
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        File birthFile=new File(birthFilePath);
        if(birthFile.exists()){
            try {
                FileWriter fileWriter=new FileWriter(birthFile);
                msg=msg+"8308";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Process-name write to /sdcard/pid_5469.txt with suffix 5469.
     */
    public void writePidFile5469(){
        String msg;

        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_5469.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"5469";
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Year-offset write with 6063 to the shared birth file.
     */
    public void writeBirthDateOffset6063(){
        int preDate=6063;
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        File birthFile=new File(birthFilePath);
        if(birthFile.exists()){
            try {
                FileWriter fileWriter=new FileWriter(birthFile);
                msg=msg+"6063";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_1151.pf with suffix 1151.
     */
    public void writeDensityPrefs1151(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_1151.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"1151";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_4702.pf with suffix 4702.
     */
    public void writeDensityPrefs4702(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_4702.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"4702";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_1833.pf with suffix 1833.
     */
    public void writeDensityPrefs1833(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_1833.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"1833";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Minutes and seconds only: always writes 22分34秒1354 to the relative file birth_1354 when that
     * file exists.
     */
    public void writeElapsedTime1354(){
        int minute=22,second=34;
        String msg=minute+"分"+second+"秒";
        String filePath="birth_1354";

        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter fileWriter=new FileWriter(file);
                msg=msg+"1354";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                // Open or write failure is printed and swallowed.
                e.printStackTrace();
            }

        }
    }
    /**
     * super.onCreate must run before the content view is set. The character0Layout id from
     * LayoutIds is then installed, and no write method is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.character0Layout);
    }
}
