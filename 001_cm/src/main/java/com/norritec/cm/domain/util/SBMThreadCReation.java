/*
 * Starts a named thread as soon as it is constructed. That thread calls UploadData on the upload
 * object that was passed in.
 */
package com.norritec.cm.domain.util;

import com.norritec.cm.domain.businesscomponent.SBMDataUploadToCMtables;

import java.util.ArrayList;

public class SBMThreadCReation implements Runnable{
	private SBMDataUploadToCMtables sbmFileupload =  null;
	private ArrayList dataList = new ArrayList();
    String tName;
	public Thread t;	
	int serialNo;
	
	public SBMThreadCReation(ArrayList lst,String ThreadName, SBMDataUploadToCMtables sbmFileupload, int serialNo)
	{
		this.sbmFileupload =  sbmFileupload;
		dataList = lst;
		this.serialNo =  serialNo;
		tName =  ThreadName;
		// The thread starts inside the constructor. The public field t lets a caller join it.
		t = new Thread(this, tName);
		t.start();
	}
 public void run()
 {
	 sbmFileupload.UploadData();
 }
	}
