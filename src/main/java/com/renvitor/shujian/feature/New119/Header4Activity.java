/*
 * Defines an Activity whose only lifecycle work is setting its layout, plus a set of independent
 * public methods. Each method builds a short text value, adds the digits from its own name, and
 * writes the result into one fixed file, but only if that file already exists, so none of them
 * creates a file. The methods share no fields. Their only common state is the filesystem: every
 * birth-year method targets the same relative file "birth", so whichever runs last decides what it
 * holds. No method returns a value, and every I/O error is printed and then ignored.
 */
package com.renvitor.shujian.feature.New119;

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
 * Extends Activity directly and keeps no instance state, so the write methods can be called in any
 * order, any number of times, on the same instance.
 */
public class Header4Activity extends Activity {
    public void writeScreenDensity4175(){
        // An int width divided by the float xdpi is float division, so the fraction is kept: 1080
        // / 432.0 gives 2.5, which the write below turns into "2.54175".
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        // An absolute path, so the result does not depend on the working directory, unlike the
        // relative files used by the birth methods.
        File prefsFile = new File("/sdcard/prefs_4175.pf");
        // The if has no braces and governs the whole try statement that follows, so when the file
        // is missing nothing is opened or written.
        if (prefsFile.exists())
            try {
                // FileWriter(File) opens in overwrite mode, so earlier content is discarded on
                // open and append only adds to that fresh stream. The float goes through
                // Float.toString and the suffix follows it with no separator.
                new FileWriter(prefsFile).append(screenDensity+"4175").close();
            } catch (IOException e) {
                // A failure to open or write is only printed; the method still returns normally
                // and the caller gets no signal.
                e.printStackTrace();
            }
    }
    public void writeBirthYear9524() {
        // Formats the current date with calendar-year pattern "yyyy", parses it with new Integer,
        // and unboxes it for the subtraction; the leading "" forces string concatenation. For a
        // year below 9524 the difference is negative, so the text begins with a minus sign, as in
        // "-N-01-01".
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-9524)+"-01-01";
        // A relative path, resolved against the process working directory. Every birth-year method
        // in both activities uses this same name, so each call replaces the previous one's output.
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                // The suffix lands directly after the day, so the file ends in "-01-019524" with
                // no delimiter between date and digits.
                new FileWriter(birthFile).append(birthDate+"9524").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime2764() {
        // The int operand meets a String, so + concatenates rather than adds: the value is
        // "46分4秒", and the write below makes it "46分4秒2764".
        String birthTime=46+"分"+4+"秒";
        // Each birth-time method has its own file named with its digits, so these writes never
        // collide with one another.
        File birthFile=new File("birth_2764");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"2764").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName5793() {
        // Only the branch for versions below API 28 reads /proc and writes a file; on newer
        // versions the method makes a single call and returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            // The current process id picks the /proc entry, so the name read is always this
            // process's own.
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                // If opening fails it throws FileNotFoundException, an IOException; the outer
                // catch takes it and the target file is never checked.
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // cmdline holds NUL-separated arguments, and readLine returns everything up to the
                // first line break. It returns null for an empty file, and concatenation then
                // writes "null5793".
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_5793.txt");
                // This check runs only after a successful read, so a missing target and a failed
                // read both end with no write.
                if (processName.exists()){
                    // The nested try keeps a write failure apart from a read failure, although
                    // both are only printed.
                    try {
                        new FileWriter(processName).append(process+"5793").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime4445() {
        // Concatenation yields "1小时14分5秒"; the hour, minute and second parts are fixed literals,
        // identical on every call.
        String birthTime=1+"小时"+14+"分"+5+"秒";
        File birthFile=new File("birth_4445");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"4445").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime2710() {
        String birthTime=45+"分"+10+"秒";
        File birthFile=new File("birth_2710");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"2710").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName2584() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_2584.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"2584").close();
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
     * Same computation and guard as writeScreenDensity4175, with a shorter suffix: a quotient of
     * 2.5 is written as "2.5743".
     */
    public void writeScreenDensity743(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_743.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"743").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    /**
     * Writes to the shared "birth" file, so calling this after writeBirthYear9524 leaves only this
     * method's text there, because each open discards prior content.
     */
    public void writeBirthYear1537() {
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-1537)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"1537").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime8466() {
        // With the suffix added, the written text is "2小时21分6秒8466".
        String birthTime=2+"小时"+21+"分"+6+"秒";
        File birthFile=new File("birth_8466");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"8466").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear2520() {
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-2520)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"2520").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName4692() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_4692.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"4692").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear8117() {
        // The difference goes through Integer.toString, so a negative value keeps its minus sign
        // and no zero padding is added before "-01-01".
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-8117)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"8117").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime9045() {
        // Yields "2小时30分45秒"; because the first operand is an int, no arithmetic happens between
        // the numbers.
        String birthTime=2+"小时"+30+"分"+45+"秒";
        File birthFile=new File("birth_9045");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"9045").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime7381() {
        String birthTime=2+"小时"+3+"分"+1+"秒";
        File birthFile=new File("birth_7381");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"7381").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear4531() {
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-4531)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"4531").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensity3593(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_3593.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"3593").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    /**
     * Same pattern as writeProcessName5793; only the target /sdcard/pid_5300.txt and the trailing
     * digits differ.
     */
    public void writeProcessName5300() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_5300.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"5300").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName7231() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_7231.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"7231").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear7504() {
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-7504)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"7504").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity throws SuperNotCalledException if an override skips super.onCreate, so this
        // call must stay.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.seq; no write method is called here, so
        // creating the activity touches no files.
        setContentView(LayoutIds.seq);
    }
}
