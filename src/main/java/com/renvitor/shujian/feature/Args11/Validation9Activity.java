/*
 * Shows a layout when created and offers public methods, none called from onCreate, that each
 * build a short text and overwrite a file with it, but only if that file already exists. The text
 * is the current year minus a fixed constant, a hard-coded hours-minutes-seconds string, the
 * screen's physical width in inches, or, before Android P, the process name read from the proc
 * filesystem. The methods share no fields, so any order of calls works, but all year methods
 * truncate the same "birth" file and the last one run decides its contents.
 */
package com.renvitor.shujian.feature.Args11;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Validation9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set up here; the write methods must be called from elsewhere to have
        // any effect.
        setContentView(LayoutIds.activityValidation9);
    }

    /**
     * Subtracts 1683 from the current year and writes "<difference>-01-01" followed by "1683" to
     * the relative file "birth".
     */
    public void writeBirthYearRecordSomething(){
        // The pattern yields only the year digits, so Integer.valueOf can parse the formatted
        // string.
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        // The int difference becomes text by concatenation with ""; a year below the constant
        // would give a negative value with a leading minus sign.
        String result=""+(nowyear-1683);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        // A relative path resolves against the process's working directory; when the file is
        // missing nothing is written and no file is created.
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                // Opening without an append flag empties the file, so append writes the new text
                // from the start.
                fw = new FileWriter(file);
                fw.append(mydataString+"1683");
                fw.close();
            } catch (IOException e) {
                // Failures are printed only and never reach the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the literal duration "1小时18分5秒" to "birth_4685"; the ints become text because each +
     * already has a String operand.
     */
    public void writeElapsedTimeRecordSomething(){
        String time=1+"小时"+18+"分"+5+"秒";

        File file = new File("birth_4685");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"4685");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P and later it calls Application.getProcessName() and writes nothing; before P it
     * reads the name from cmdline and writes it to an existing file.
     */
    public void writeProcessNameRecordSomething4(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid makes the path point at this process's own entry; readLine keeps any NUL
                // separators because it splits only on line breaks.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_8246.txt");
                // Only an already existing file is written; the outer catch skips the write
                // entirely if reading cmdline fails.
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        // Name and suffix are joined without a separator.
                        fw.append(processName+"8246");
                        fw.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the width in pixels by horizontal pixels per inch to get inches, e.g. 1440 px / 480
     * dpi = 3.0, then writes it with the suffix.
     */
    public void writeDisplayWidthRecordSomething2(){
        // System-wide metrics are used, so the Activity's own window or configuration does not
        // change the result.
        DisplayMetrics dm=Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width=dm.widthPixels;
        float Xdpi=dm.xdpi;
        //屏幕实际宽度（英寸）
        float ActualWidthOfScreen=width/Xdpi;

        //写入文件到sd卡相应路径
        File file = new File("/sdcard/prefs_4364.pf");
        // The absolute path is written only if the file is already present; directories are never
        // created.
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                // Concatenation renders the float then "4364", so 3.0f becomes "3.04364".
                fw.append(ActualWidthOfScreen+"4364");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name lookup as writeProcessNameRecordSomething4, with a different target file
     * and suffix.
     */
    public void writeProcessNameRecordSomething3(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_2824.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"2824");
                        fw.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only: "19分31秒" goes to "birth_1171".
     */
    public void writeElapsedTimeRecordSomething2(){
        String time=19+"分"+31+"秒";

        File file = new File("birth_1171");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"1171");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration "1小时39分55秒" written to "birth_5995" if it exists.
     */
    public void writeElapsedTimeRecordSomething3(){
        String time=1+"小时"+39+"分"+55+"秒";

        File file = new File("birth_5995");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"5995");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another process-name variant; as in the others, the P-and-later branch produces no file
     * output.
     */
    public void writeProcessNameRecordSomething5(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_8131.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"8131");
                        fw.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 6345, used both as the subtrahend and as the suffix.
     */
    public void writeBirthYearRecordSomething7(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-6345);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"6345");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "38分1秒"; the single-digit second is not zero-padded because plain int concatenation
     * is used.
     */
    public void writeElapsedTimeRecordSomething4(){
        String time=38+"分"+1+"秒";

        File file = new File("birth_2281");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"2281");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "47分52秒" to "birth_2872" if it exists.
     */
    public void writeElapsedTimeRecordSomething5(){
        String time=47+"分"+52+"秒";

        File file = new File("birth_2872");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"2872");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时38分46秒" to "birth_5926" if it exists.
     */
    public void writeElapsedTimeRecordSomething6(){
        String time=1+"小时"+38+"分"+46+"秒";

        File file = new File("birth_5926");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"5926");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 6819; it overwrites the same "birth" file as every other year
     * method.
     */
    public void writeBirthYearRecordSomething2(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-6819);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"6819");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 1977.
     */
    public void writeBirthYearRecordSomething3(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-1977);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"1977");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 2675.
     */
    public void writeBirthYearRecordSomething4(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-2675);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"2675");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting its own pid file; the version check runs on every call.
     */
    public void writeProcessNameRecordSomething(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_2185.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"2185");
                        fw.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inch computation as writeDisplayWidthRecordSomething2, written to a different file with
     * a different suffix.
     */
    public void writeDisplayWidthRecordSomething(){
        DisplayMetrics dm=Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width=dm.widthPixels;
        float Xdpi=dm.xdpi;
        //屏幕实际宽度（英寸）
        float ActualWidthOfScreen=width/Xdpi;

        //写入文件到sd卡相应路径
        File file = new File("/sdcard/prefs_4944.pf");
        // No write happens unless this exact file already exists.
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(ActualWidthOfScreen+"4944");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 9410, the largest in this class, so its year part is the most
     * negative.
     */
    public void writeBirthYearRecordSomething5(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-9410);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"9410");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 3641.
     */
    public void writeBirthYearRecordSomething6(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-3641);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"3641");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with suffix "1061"; an I/O failure in either the read or the write is
     * only printed.
     */
    public void writeProcessNameRecordSomething2(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_1061.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"1061");
                        fw.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
