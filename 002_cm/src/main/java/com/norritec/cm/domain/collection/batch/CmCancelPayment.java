/*
 * Batch job that cancels the payments listed in a flat file. getJobWork reads the file named by
 * the InputFilePath and InputFileName parameters and turns each non-blank line into one work unit
 * keyed by that payment event id. Each worker loads the payment event and counts its tenders. With
 * exactly one tender, it cancels that tender through a payment event change business service,
 * takes the payment id from the reply, and passes it to a pay-cancel component. Each unit is
 * committed on its own.
 */
package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.collection.businessComp.CMPayCancelComponent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCancelPayment extends CmCancelPayment_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCancelPayment.class);
	
	public JobWork getJobWork() {
		logger.info("***Inside getJobWork of Cancel Payment Batch");
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;
		// Path and name are joined with no separator, so the path must end with one: '/data/in/'
		// and 'cancel.txt' give '/data/in/cancel.txt'.
		String filepath = getParameters().getInputFilePath();
		String filename = getParameters().getInputFileName();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		try
		{
			fileInputStream = new FileInputStream(filepath + filename);
			dataInputStream = new DataInputStream(fileInputStream);
			bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
			String payEventId = null;
	
			// The loop reads one line per pass for as long as the reader reports input ready.
			while(bufferedReader.ready())
			{
				
				String dataRow = bufferedReader.readLine();
				
					// A split limit of 1 returns the whole line as the only element, so every
					// non-blank line read is taken as one payment event id after trimming.
					String[] dataColumn = dataRow.split(",", 1);
					if(dataColumn.length == 1 && dataColumn[0].trim().length() > 0)
					{
						payEventId = dataColumn[0].trim();
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						// Each id becomes one work unit, so a repeated line gives a second unit
						// for the same event.
						PaymentEvent_Id peId = new PaymentEvent_Id(payEventId);
						threadWorkUnit.setPrimaryId(peId);
						threadWorkUnitList.add(threadWorkUnit);
						
					}				
			}
		}
		catch (FileNotFoundException file) { 
			// The file is opened before any unit is built, so in this case the error is recorded
			// and an empty job work is returned.
			logger.info("** File Not Found ....."+filepath + filename);
			addError(MessageRepository.invalidFilePath(filepath + filename));
		}
		catch (IOException e) {
			// Any other read failure is only printed, and the units gathered before it are still
			// returned as job work.
			e.printStackTrace();
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmCancelPayment_Gen.CmCancelPaymentWorker_Gen {
		
		/**
		 * Kept on the worker and overwritten by each unit before it is used.
		 */
		PaymentEvent_Id primaryKey = null;
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
				primaryKey = (PaymentEvent_Id) unit.getPrimaryId();
				PaymentEvent pe = primaryKey.getEntity();
				PaymentEventPaymentTenders pept = pe.getPaymentTenders();
				// cnt counts the tenders and payTender keeps the id of the last one seen, so with
				// a single tender it holds that tender's id.
				int cnt= 0;
				String payTender = null;
				for(PaymentTender tender: pept){
					cnt = cnt+1;
					payTender = tender.getId().getIdValue().trim();
				}
				// More than one tender adds an error and cancels nothing, and zero tenders does
				// nothing; in both cases the unit still returns true.
				if(cnt > 1) {
					addError(MessageRepository.paymentEventIdRequired());
				}else if(cnt == 1){
					// The tender must be cancelled first, because the payment id handed to the
					// pay-cancel component is read from that service's reply.
					String payId = cancelTender(primaryKey.getIdValue().trim(),payTender);
					CMPayCancelComponent_Impl payCancelBusComp = new CMPayCancelComponent_Impl();
					logger.info("------After Tender Cancellation-------");
					payCancelBusComp.paymentCancel(payId);
					logger.info("------After Payment Cancellation-------");
				}
			return true;
			
		}
	
		/**
		 * Builds a C1-PaymentEventChange request holding the event id and one tender with a status
		 * and cancel reasons, runs it through the business service dispatcher, and returns the
		 * trimmed payments/payment/paymentId from the reply.
		 */
		public String cancelTender(String peId,String payTenderId){
			System.out.println("cancelTender starts------");
			
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-PaymentEventChange");
			Element elementPaymentEventId = root.addElement("payEventId");
			elementPaymentEventId.addText(peId);
			       
	        Element elementTenders = root.addElement("tenders");
	        Element elementTender = elementTenders.addElement("tender");
	        elementTender.addElement("tenderId").addText(payTenderId);
	        // The status and reason codes are fixed literals, and the same reason code fills both
	        // the tender's cancel reason and its cancel information.
	        elementTender.addElement("tenderStatus").addText("60");
	        elementTender.addElement("cancelReason").addText("DERR");
	        Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
	        elementTenderCancelInfo.addElement("inputCancelReason").addText("DERR");
	        
	        logger.info("Generated XML-------------->" + request.asXML());
	        Document result = BusinessServiceDispatcher.execute(request);
	        root = result.getRootElement();
	        logger.info("Result XML-------------->" + result.asXML());
	        // Only the first payment element is read; if the reply lacks payments or payment,
	        // dom4j's element() returns null and the next call throws a NullPointerException.
	        Element outPayments = root.element("payments");
	        Element outPayment = outPayments.element("payment");
	        logger.info("Payment from xml>>>>>>" + outPayment.asXML());
	        String payId = outPayment.elementText("paymentId").trim();
	        return payId;
		}
		

		
	}
}
