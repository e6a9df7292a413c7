/*
 * Starts a repeating upload job from the command line: main reads 17 positional arguments, builds
 * a CMSBMSolBatchTask from them and hands it to a Timer. The task runs at once and then again at
 * each interval. The two static helpers are separate from main, and each one runs the
 * uppclGetNoThreadPool.sh script with the argument SBMSOL. cmSubmitJobtoUnixShell reads the
 * script's exit status as a thread-pool count and prints it. cmtestUnixShell runs the script
 * through bash and copies its combined output to standard output.
 */
package com.norritec.cm.domain.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

public class CmSBMSOLtBatchTaskScheduler 
{
	public static void main(String[] args) 
	{
		Timer timersol = new Timer();
		// The arguments are positional: index 0 is the user id and index 16 is the timer interval
		// in milliseconds, with each index in between read in the order below.
		if (args.length > 0)
		{
			try
			{
				String userId = args[0];
				String emailId = args[1];
				String langCode = args[2];
				int batchRerunNo = Integer.parseInt(args[3]);
				int batchThdCnt = Integer.parseInt(args[4]);
				int batchThdNo = Integer.parseInt(args[5]);
				String processDt = args[6];
				int maxCommtrec = Integer.parseInt(args[7]);
				int maxTimOut = Integer.parseInt(args[8]);
				String tracePgmSt = args[9];
				String traecPgmEnd = args[10];
				String traceSqlSw = args[11];
				String traceStSw = args[12];
				String batchJobStFlg = args[13];
				int version  = Integer.parseInt(args[14]);
				String threadPool = args[15];
				int timerInterval = Integer.parseInt(args[16]);
				System.out.println("in sol main method");
				CMSBMSolBatchTask batchTasksol = new CMSBMSolBatchTask(timerInterval, userId ,emailId , langCode , batchRerunNo,batchThdCnt, batchThdNo , processDt, maxCommtrec , maxTimOut , tracePgmSt , traecPgmEnd , traceSqlSw , traceStSw , batchJobStFlg,version,threadPool);
				// Delay 0 makes the first run happen immediately, and later runs repeat with a
				// fixed delay of timerInterval milliseconds. A Timer built with new Timer() runs
				// on a non-daemon thread, so the process keeps running after main returns.
				timersol.schedule(batchTasksol, 0, timerInterval); 
			} 
			catch (NumberFormatException e)
			{
				// Only a non-numeric value in one of the integer positions (3, 4, 5, 7, 8, 14 or
				// 16) reaches this handler, and in that case nothing is scheduled.
				System.err.println("Argument must be an passed");
			}
		}
	}
	public static void cmSubmitJobtoUnixShell() 
	{

		Runtime runTime = Runtime.getRuntime();
		int noOfThreadPool = 0 ;
		String getNoOfThreadPool = "./uppclGetNoThreadPool.sh SBMSOL";
		try 
		{
			System.out.println("In Submitting JOb------->");
			Process process = runTime.exec(getNoOfThreadPool);
			process.waitFor();
			// The pool count is taken from the script's exit status, not its printed output, so it
			// can only carry the small range of values an exit code allows.
			noOfThreadPool = process.exitValue();
			System.out.println("Number of ThreadPools -->" + noOfThreadPool);

		} 
		catch (IOException e) 
		{

			e.printStackTrace();
		}
		catch (InterruptedException e) 
		{

			e.printStackTrace();
		}
	}
	
	public static void cmtestUnixShell() {
        int c;
        String cmd = "uppclGetNoThreadPool.sh SBMSOL";
        // Running the command through "bash -c" lets the shell resolve the script name. Merging
        // stderr into stdout means that a single stream holds all the output.
        ProcessBuilder pb = new ProcessBuilder("bash", "-c", cmd);
        pb.redirectErrorStream(true);
        Process shell = null;
        try {
            shell = pb.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // To capture output from the shell
        InputStream shellIn = shell.getInputStream();
             
        // Wait for the shell to finish
        try {
            shell.waitFor();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
             
        try {
            // The output is copied byte by byte to System.out only after the script has exited.
            while ((c = shellIn.read()) != -1) {
                System.out.write(c);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
             
        // close the stream
        try {
            shellIn.close();
        } catch (IOException ignoreMe) {
        }

	}
}
