/*
 * Shows its own layout and exposes standalone public methods, none invoked inside this class. Each
 * builds a short string from a constant, the clock, the display or the process command line, and
 * overwrites one existing file with it. Year methods all share the relative file "birth", so the
 * last one called decides its content. Duration, display and process-name methods each target a
 * file numbered after their own constant. No method creates a missing file, returns a value or
 * lets an IOException escape, and on API 28 and later the process-name methods write nothing.
 */
package com.renvitor.shujian.feature.Args0;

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

/**
 * Has no fields, so the methods share state only through files on disk and can be called in any
 * order.
 */
public class Production1Activity extends Activity {
    /**
     * Calls the framework's onCreate before anything else, as Activity requires, then inflates
     * productionLayout from LayoutIds as the screen content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.productionLayout);
    }

    /**
     * On API 28 and above it only calls Application.getProcessName() and discards the name. Below
     * that, it reads the first line of /proc/<pid>/cmdline and, if /sdcard/pid_6127.txt exists,
     * overwrites it with that line followed by 6127.
     */
    public void writeProcessIdFileFifth(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                // A failure to open or read the /proc entry falls to the outer catch and skips the
                // write. The inner catch handles only opening or writing the target.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6127.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        // Opening a FileWriter this way truncates the file, so earlier contents
                        // are replaced rather than extended.
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(6127);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows the same flow as writeProcessIdFileFifth, targeting /sdcard/pid_3456.txt with 3456
     * as the suffix.
     */
    public void writeProcessIdFileSecond(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3456.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(3456);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 3069 from the formatted current year, then writes that number, "-01-01" and 3069
     * as one string over the relative file "birth", but only if the file already exists. For a
     * formatted year Y the output is (Y − 3069) + "-01-01" + "3069".
     */
    public void writeBirthYearFirst()
    {
        // A fresh SimpleDateFormat is made per call, so no formatter instance, which is not
        // thread-safe, is shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted text, so the subtraction works on an int. A year
        // smaller than 3069 yields a negative number with a leading minus sign in the output.
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 3069);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        // This relative path resolves against the process working directory. All year methods
        // share it, so their writes replace one another.
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(3069);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same version split and read of the /proc command line, writing to
     * /sdcard/pid_5816.txt with 5816 appended.
     */
    public void writeProcessIdFileFirst(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                // readLine stops at the first line break, so only the text before any newline in
                // the command line is used.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5816.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(5816);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 384 as both the subtrahend and the suffix. For any formatted year of at least 384, the
     * leading number is non-negative, giving (Y − 384) + "-01-01384".
     */
    public void writeBirthYearFifth()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 384);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(384);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Divides the pixel width of the system display by its horizontal dpi to get inches. It writes
     * that float followed by 7773 over /sdcard/prefs_7773.pf when the file exists.
     */
    public void writeDisplayPrefsFirst(){
// 获取屏幕宽度（英寸）
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the int pixel count is promoted and the quotient keeps its fraction:
        // 1440 px at 480 dpi gives 3.0, written as "3.07773".
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_7773.pf");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                // append(float) formats through Float.toString, so even a whole width carries ".0"
                // before the constant.
                stringBuilder.append(widthInInches);
                stringBuilder.append(7773);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Uses 6329 in both places. A formatted year below 6329 produces a leading minus sign in the text
 * written to "birth".
 */
public void writeBirthYearSixth()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 6329);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(6329);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses the same version split, writing the command line plus 1364 over /sdcard/pid_1364.txt only
 * on versions below API 28.
 */
public void writeProcessIdFileSixth(){
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    }else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();
            File file = new File("/sdcard/pid_1364.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder(processName);
                    stringBuilder.append(1364);
                    fileWriter.append(stringBuilder);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses the same width-in-inches computation, with 9494 and /sdcard/prefs_9494.pf, so a width of
 * 3.0 is written as "3.09494".
 */
public void writeDisplayPrefsThird(){
// 获取屏幕宽度（英寸）
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

    File file = new File("/sdcard/prefs_9494.pf");
    if(file.exists()){
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(widthInInches);
            stringBuilder.append(9494);
            fileWriter.append(stringBuilder);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Builds "45分49秒" from minute and second values with no hour part, appends 2749, and writes
 * "45分49秒2749" over "birth_2749" if present. The values are neither range-checked nor zero-padded.
 */
public void writeBirthDurationThird(){
        
        int min = 45;
        int sec = 49;
        
        String timeString =  new StringBuilder().append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_2749");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(2749);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Uses the same width computation with 1308 and /sdcard/prefs_1308.pf. The file must already
 * exist, or nothing is written.
 */
public void writeDisplayPrefsSecond(){
// 获取屏幕宽度（英寸）
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

    File file = new File("/sdcard/prefs_1308.pf");
    if(file.exists()){
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(widthInInches);
            stringBuilder.append(1308);
            fileWriter.append(stringBuilder);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses 2865 in both places and overwrites the shared "birth" file, replacing any earlier year
 * method's output.
 */
public void writeBirthYearEighth()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 2865);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(2865);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses 2736 in both places. The output shape is the same (Y − 2736) + "-01-01" + "2736".
 */
public void writeBirthYearSecond()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 2736);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(2736);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses 1091 in both places. For any formatted year of at least 1091, the leading number stays
 * non-negative.
 */
public void writeBirthYearThird()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 1091);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(1091);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses 2497 in both places and, like every year method, silently skips the write when "birth" is
 * missing.
 */
public void writeBirthYearFourth()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 2497);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(2497);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Uses the same version split, targeting /sdcard/pid_848.txt with 848 appended directly after the
 * command-line text.
 */
public void writeProcessIdFileFourth(){
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    }else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();
            File file = new File("/sdcard/pid_848.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder(processName);
                    stringBuilder.append(848);
                    fileWriter.append(stringBuilder);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Hours 1, minutes 8 and seconds 43 give "1小时8分43秒", since minutes get no leading zero. With 4123
 * appended, the result is written over "birth_4123".
 */
public void writeBirthDurationSecond(){
        
        int hour = 1;
        int min = 8;
        int sec = 43;
        String timeString =  new StringBuilder().append(hour).append("小时").append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_4123");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(4123);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Minutes 37 and seconds 36 give "37分36秒", and with 2256 appended the file "birth_2256" receives
 * "37分36秒2256".
 */
public void writeBirthDurationFirst(){
        
        int min = 37;
        int sec = 36;
        String timeString =  new StringBuilder().append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_2256");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(2256);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Uses the same version split, writing the command line plus 9468 over /sdcard/pid_9468.txt on
 * versions below API 28.
 */
public void writeProcessIdFileThird(){
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    }else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();
            File file = new File("/sdcard/pid_9468.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder(processName);
                    stringBuilder.append(9468);
                    fileWriter.append(stringBuilder);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Has the largest subtraction in this class, 9292. A formatted year below it yields a negative
 * leading number in the text written to "birth".
 */
public void writeBirthYearSeventh()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 9292);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(9292);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

}
