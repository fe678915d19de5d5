/*
 * Shows a layout when created and offers public methods that each build a short text and overwrite
 * a file with it, but only if that file already exists. onCreate calls none of them. The text
 * comes from one of four sources: the current year minus a fixed constant, a hard-coded
 * hours-minutes-seconds string, the screen's physical width in inches, or, before Android P, the
 * process name read from the proc filesystem. The methods share no fields and can run in any
 * order, but every year method targets the same "birth" file, so the last one run decides what it
 * holds.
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

public class Refacted2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the shared LayoutIds holder; onCreate does no other setup, so
        // nothing here depends on the write methods having run.
        setContentView(LayoutIds.activityRefacted2);
    }

    /**
     * Subtracts a constant from the current year and writes the result as "<difference>-01-01"
     * followed directly by the same constant, into the relative file "birth".
     */
    public void writeBirthYearRecordSomething(){
        // The pattern keeps only the year field of the date, so the formatted string is all digits
        // and Integer.valueOf can parse it.
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        // Concatenating with "" turns the int difference into text; when the year is smaller than
        // the constant the difference is negative, so the written text starts with a minus sign.
        String result=""+(nowyear-6029);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        // The relative name "birth" resolves against the process's working directory; when no file
        // is there the method returns without writing anything, since nothing here creates it.
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                // FileWriter opened without an append flag truncates the file first, so the
                // following append adds to an empty file, not to its old contents.
                fw = new FileWriter(file);
                // The constant is joined straight after the date with no separator, e.g.
                // "...-01-01" + "6029" ends in "-01-016029".
                fw.append(mydataString+"6029");
                fw.close();
            } catch (IOException e) {
                // Write failures are only printed; the method still returns normally and gives its
                // caller no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the screen's physical width in inches and writes it, followed by a fixed suffix, to
     * an absolute path on external storage.
     */
    public void writeDisplayWidthRecordSomething3(){
        // Resources.getSystem() gives system-wide metrics, so the value does not depend on this
        // Activity's own window or configuration.
        DisplayMetrics dm=Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width=dm.widthPixels;
        // xdpi is physical pixels per inch along X; dividing the int width by this float gives a
        // float, e.g. 1080 px / 400 dpi = 2.7 inches.
        float Xdpi=dm.xdpi;
        //屏幕实际宽度（英寸）
        float ActualWidthOfScreen=width/Xdpi;

        //写入文件到sd卡相应路径
        File file = new File("/sdcard/prefs_3754.pf");
        // Only an existing file at this absolute path is written; neither the file nor its
        // directory is created here.
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                // String concatenation renders the float then the suffix with no separator, so
                // 2.7f becomes "2.73754".
                fw.append(ActualWidthOfScreen+"3754");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration built from literals, 2 hours 10 minutes 54 seconds in Chinese units,
     * to the relative file "birth_7854" if it exists.
     */
    public void writeElapsedTimeRecordSomething(){
        // The int literals are joined as text from left to right, because the first + already has
        // a String operand; the result is "2小时10分54秒" and no arithmetic happens.
        String time=2+"小时"+10+"分"+54+"秒";

        File file = new File("birth_7854");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"7854");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeDisplayWidthRecordSomething3; only the target file and the suffix
     * differ.
     */
    public void writeDisplayWidthRecordSomething(){
        DisplayMetrics dm=Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width=dm.widthPixels;
        float Xdpi=dm.xdpi;
        //屏幕实际宽度（英寸）
        float ActualWidthOfScreen=width/Xdpi;

        //写入文件到sd卡相应路径
        File file = new File("/sdcard/prefs_9903.pf");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(ActualWidthOfScreen+"9903");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearRecordSomething with another constant; because each year method
     * truncates the same "birth" file, only the text of the last one run remains.
     */
    public void writeBirthYearRecordSomething6(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-4336);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"4336");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 6037, which is used both as the subtrahend and as the trailing
     * suffix.
     */
    public void writeBirthYearRecordSomething7(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-6037);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"6037");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 8678; the larger the constant, the more negative the written year
     * part.
     */
    public void writeBirthYearRecordSomething8(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-8678);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"8678");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 3120, writing to the same "birth" file as the others.
     */
    public void writeBirthYearRecordSomething9(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-3120);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"3120");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name in a way that depends on the platform level, and writes it to a
     * file only on the path used before Android P.
     */
    public void writeProcessNameRecordSomething3(){
        // From Android P the name comes from Application.getProcessName(); this branch makes that
        // call and writes no file.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // Before P the name is read from the kernel's per-process cmdline entry, found
                // through this process's own pid.
                int pid = android.os.Process.myPid();
                // readLine stops only at a line break or the end of input, not at NUL, so any
                // NUL-separated arguments in cmdline stay in the string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                //写入文件到sd卡相应路径
                File file = new File("/sdcard/pid_3337.txt");
                // The inner try handles the write; the outer catch covers failure to open or read
                // cmdline, and in that case no write is attempted.
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        // The name and the suffix are joined with no separator before being
                        // written into the truncated file.
                        fw.append(processName+"3337");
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
     * Year variant with constant 7940; apart from that constant it works like
     * writeBirthYearRecordSomething.
     */
    public void writeBirthYearRecordSomething10(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-7940);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"7940");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 8419, again overwriting "birth" only if it exists.
     */
    public void writeBirthYearRecordSomething11(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-8419);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"8419");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses minutes and seconds only, giving "43分44秒", which is written to "birth_2624" if that
     * file exists.
     */
    public void writeElapsedTimeRecordSomething3(){
        String time=43+"分"+44+"秒";

        File file = new File("birth_2624");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"2624");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch lookup as writeProcessNameRecordSomething3, with a different target file and
     * suffix.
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
                File file = new File("/sdcard/pid_9995.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"9995");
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
     * Year variant with constant 3920.
     */
    public void writeBirthYearRecordSomething2(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-3920);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"3920");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year variant with constant 4956.
     */
    public void writeBirthYearRecordSomething3(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-4956);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"4956");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant; the same inch value as the other width methods goes to its own file
     * with its own suffix.
     */
    public void writeDisplayWidthRecordSomething2(){
        DisplayMetrics dm=Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width=dm.widthPixels;
        float Xdpi=dm.xdpi;
        //屏幕实际宽度（英寸）
        float ActualWidthOfScreen=width/Xdpi;

        //写入文件到sd卡相应路径
        File file = new File("/sdcard/prefs_9469.pf");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(ActualWidthOfScreen+"9469");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Here the constant has three digits, so the difference is larger and the suffix appended
     * after "-01-01" is three characters long.
     */
    public void writeBirthYearRecordSomething4(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-438);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"438");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration "1小时45分35秒", written to "birth_6335" if it exists.
     */
    public void writeElapsedTimeRecordSomething2(){
        String time=1+"小时"+45+"分"+35+"秒";

        File file = new File("birth_6335");
        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(time+"6335");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose suffix has three digits; the P-and-later branch again writes
     * nothing.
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
                File file = new File("/sdcard/pid_485.txt");
                if(file.exists()){ // 判断文件是否存在
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.append(processName+"485");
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
     * Year variant with constant 6999; it is the last year method in this class, but its position
     * sets no call order.
     */
    public void writeBirthYearRecordSomething5(){
        SimpleDateFormat format = new SimpleDateFormat   ("yyyy");  // 获得当前年份
        String nowtime=format.format(new Date());
        Integer nowyear=Integer.valueOf(nowtime);

        String result=""+(nowyear-6999);
        String mydataString=result+"-01-01";
        // 创建File对象
        File file = new File("birth");

        if(file.exists()){ // 判断文件是否存在
            FileWriter fw = null;
            try {
                fw = new FileWriter(file);
                fw.append(mydataString+"6999");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
