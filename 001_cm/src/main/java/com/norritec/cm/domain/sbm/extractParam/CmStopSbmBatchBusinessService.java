package com.norritec.cm.domain.sbm.extractParam;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.HostSettings;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

/**
 * The read stops the SBM scheduler script and returns an empty root element when the stop succeeds.
 */
public class CmStopSbmBatchBusinessService extends CmStopSbmBatchBusinessService_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmStopSbmBatchBusinessService.class);
	// declare the root data element
	DataElement rootDataElement;
	/**
	 *  Invoked on Read - Runs the script that stops the SBM scheduler and returns an empty root element
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		rootDataElement = new DataElement();
		String sbmStartFlg = getInputHeader().get(STRUCTURE.HEADER.SBM_STOP_FLG);
		// The SBM_STOP_FLG header must be supplied. A null value fails here before the stop script
		// is launched.
		sbmStartFlg = sbmStartFlg.trim();
		// call an method to run a shell script to stop sbm scheduler
		
		System.out.println("inside stop");
		try{
			// Any exception from the launch is printed and rethrown, so the caller can tell
			// that the scheduler was not stopped.
			stopSBMExtractScheduler();
			
		}catch(Exception e){
			e.printStackTrace();
			e.getMessage();
			throw e;
		}
		
		return rootDataElement;
	}
	
	/**
	 * @Comment: This method stops the SBM extracting job.
	 */
	public static void stopSBMExtractScheduler() {
		
		Runtime runTime = Runtime.getRuntime();
		int noOfThreadPool=0;
		String stopSbmSceduler = HostSettings.get("sbm.scripts.dir", "/ccbhome/controlMscripts/sbmSchdle") + "/acmeStopSBMScheduler.sh";
		try {
			System.out.println("In Submitting JOb------->");
			Process process = runTime.exec(stopSbmSceduler);
			// Blocks this request until the stop script exits.
			process.waitFor();
			// The value logged as the thread pool count is the script's exit code.
			noOfThreadPool = process.exitValue();
			System.out.println("Number of ThreadPools -->" + noOfThreadPool);
			if (noOfThreadPool != 0) {
				throw new IllegalStateException("SBM stop script exited with code " + noOfThreadPool);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException("SBM stop script could not be launched", e);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Interrupted while waiting for SBM stop script", e);
		}
	}

}
