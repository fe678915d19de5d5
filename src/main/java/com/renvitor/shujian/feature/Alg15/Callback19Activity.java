/*
 * Holds independent write methods on an Activity. Each builds a short text value, adds a numeric
 * suffix and writes the result into one fixed file, but only when that file already exists. Four
 * kinds recur: a year offset for the relative file birth, the process name for a pid file on
 * /sdcard, a fixed hours-minutes-seconds string for a birth_ file, and the screen width in inches
 * for a prefs file. The methods take no arguments, return nothing, share no fields and catch every
 * IOException, so they can run in any order. onCreate only attaches the layout.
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

public class Callback19Activity extends Activity {
    /**
     * Subtracts 1750 from the current year, shapes the result as year-01-01, adds 1750 and writes
     * the text to the file birth. Several methods below write the same file, so whichever runs
     * last decides its content.
     */
    public void writeBirthDateOffset1750(){
        int preDate=1750;
        // Formats the current date with the pattern yyyy and parses that text back to an int, so
        // the year comes from the default locale and time zone at call time.
        int currentYear=Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int adjustYear=currentYear-preDate;
        String msg=adjustYear+"";
        // For an offset of 274 this gives 274-01-01. No zero padding is applied, so offsets below
        // 1000 have fewer than four year digits.
        String newDate=msg+"-01-01";
        msg=newDate;
        String birthFilePath="birth";
        // A relative path resolves against the process working directory, not against the app's
        // files directory.
        File birthFile=new File(birthFilePath);
        // Nothing is created here: when birth is absent, the method returns without writing.
        if(birthFile.exists()){
            try {
                // Opening without the append flag truncates the file, so the append call below
                // writes from offset zero and replaces any earlier content.
                FileWriter fileWriter=new FileWriter(birthFile);
                // The date runs straight into the suffix with no separator, for example
                // 274-01-011750.
                msg=msg+"1750";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                // A failure to open or write is only printed, and the method still returns
                // normally.
                e.printStackTrace();
            }
        }

    }
    /**
     * Gets this process's name. Only below API 28 does it write that name, followed by 4294, to
     * /sdcard/pid_4294.txt.
     */
    public void writePidFile4294(){
        String msg;

        // On API 28 and above the name comes from Application.getProcessName and the method ends
        // there, so no file is touched on that branch.
        if(Build.VERSION.SDK_INT>=28){
            msg=Application.getProcessName();
        }else{
            int pid=android.os.Process.myPid();
            BufferedReader reader= null;
            try {
                // Opens this process's own cmdline entry under /proc by pid. If it cannot be
                // opened, the FileNotFoundException lands in the outer catch and nothing is
                // written.
                reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // Only the first line is read. If the file is empty, readLine returns null and the
                // concatenation below yields the text null4294.
                msg=reader.readLine();
                reader.close();
                String pidFilePath="/sdcard/pid_4294.txt";
                File pidFile=new File(pidFilePath);
                // The pid file is written only if it already exists; it is never created here.
                if(pidFile.exists()){
                    try {
                        // Non-append mode empties the file first, so it ends up holding just the
                        // name and the suffix.
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"4294";
                        fileWriter.append(msg);
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers both a failed open and a failed read of cmdline; the inner catch handles
                // only the write.
                e.printStackTrace();
            }

        }
    }
    /**
     * Same flow as writePidFile4294, with /sdcard/pid_5357.txt and suffix 5357.
     */
    public void writePidFile5357(){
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
                String pidFilePath="/sdcard/pid_5357.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"5357";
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
     * Same flow as writeBirthDateOffset1750, using 7130. For any year below 7130 the offset is
     * negative, so the text begins with a minus sign: an offset of -5000 would give
     * -5000-01-017130.
     */
    public void writeBirthDateOffset7130(){
        int preDate=7130;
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
                msg=msg+"7130";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Same as writePidFile4294, but it targets /sdcard/pid_7751.txt with suffix 7751.
     */
    public void writePidFile7751(){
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
                String pidFilePath="/sdcard/pid_7751.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"7751";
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
     * Builds a fixed duration from constant hour, minute and second values joined by Chinese unit
     * words. The result is always 1小时1分54秒3714, written to the relative file birth_3714.
     */
    public void writeElapsedTime3714(){
        int hour=1,minute=1,second=54;
        String msg=hour+"小时"+minute+"分"+second+"秒";
        String filePath="birth_3714";

        File file=new File(filePath);
        // If the file is absent there is no write and no exception.
        if(file.exists()){
            try {
                FileWriter fileWriter=new FileWriter(file);
                msg=msg+"3714";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Year-offset write with 9789 to the shared relative birth file. For any year below 9789 the
     * offset is negative.
     */
    public void writeBirthDateOffset9789(){
        int preDate=9789;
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
                msg=msg+"9789";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Computes the physical screen width in inches and writes it, followed by 3955, to
     * /sdcard/prefs_3955.pf when that file exists.
     */
    public void writeDensityPrefs3955(){
        // Resources.getSystem() supplies system-level metrics, not ones tied to this Activity's
        // own configuration.
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the int widthPixels is promoted and the division keeps its fraction.
        // For example, 1080 pixels at 420 dpi gives about 2.57.
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_3955.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                // The float's default string form is used, so the written text is a decimal such
                // as 2.57… followed directly by 3955.
                String msg=density+"";
                msg=msg+"3955";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Same density write as writeDensityPrefs3955, to /sdcard/prefs_4439.pf with suffix 4439.
     */
    public void writeDensityPrefs4439(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_4439.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"4439";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Year-offset write with 6622 to the shared relative birth file; the offset is negative for
     * years below 6622.
     */
    public void writeBirthDateOffset6622(){
        int preDate=6622;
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
                msg=msg+"6622";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_6122.pf with suffix 6122; it writes only if the file exists.
     */
    public void writeDensityPrefs6122(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_6122.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"6122";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_6855.pf with suffix 6855.
     */
    public void writeDensityPrefs6855(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_6855.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"6855";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_752.pf with the three-digit suffix 752.
     */
    public void writeDensityPrefs752(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_752.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"752";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_8138.pf with suffix 8138.
     */
    public void writeDensityPrefs8138(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_8138.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"8138";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Year-offset write with 7019 to the shared birth file. Like the others, it truncates on open.
     */
    public void writeBirthDateOffset7019(){
        int preDate=7019;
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
                msg=msg+"7019";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Like writeElapsedTime3714 but without an hour part. The text is always 12分24秒744, written to
     * birth_744 only if that file exists.
     */
    public void writeElapsedTime744(){
        int minute=12,second=24;
        String msg=minute+"分"+second+"秒";
        String filePath="birth_744";

        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter fileWriter=new FileWriter(file);
                msg=msg+"744";
                fileWriter.append(msg);
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Process-name write with suffix 4933. It writes /sdcard/pid_4933.txt only on the branch below
     * API 28.
     */
    public void writePidFile4933(){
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
                String pidFilePath="/sdcard/pid_4933.txt";
                File pidFile=new File(pidFilePath);
                if(pidFile.exists()){
                    try {
                        FileWriter fileWriter=new FileWriter(pidFile);
                        msg=msg+"4933";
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
     * Density write to /sdcard/prefs_96.pf. The two-digit suffix 96 is joined with no separator,
     * so about 2.57 is written as 2.57…96.
     */
    public void writeDensityPrefs96(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_96.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"96";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_703.pf with suffix 703.
     */
    public void writeDensityPrefs703(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_703.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"703";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Density write to /sdcard/prefs_6823.pf with suffix 6823, the last of this kind in the class.
     */
    public void writeDensityPrefs6823(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float density=dm.widthPixels/dm.xdpi;
        String filePath="/sdcard/prefs_6823.pf";
        File file=new File(filePath);
        if(file.exists()){
            try {
                FileWriter writer=new FileWriter(file);
                String msg=density+"";
                msg=msg+"6823";
                writer.append(msg);
                writer.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }
    /**
     * super.onCreate runs first, as Android requires, and then the callback19Layout id from
     * LayoutIds becomes the content view. None of the write methods is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.callback19Layout);
    }
}
