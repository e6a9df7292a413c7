/*
 * Batch job that cancels payments listed in a CSV input file. getJobWork reads the file named by
 * the InputFilePath and InputFileName parameters and turns each entry into a payment event work
 * unit. For each event, the worker counts its tenders. When there is exactly one tender, it first
 * cancels that tender through the C1-PaymentEventChange business service, takes the payment id
 * from the response, then cancels that payment through CMPayCancelComponent_Impl. An event with
 * several tenders gets an error, and an event with none is skipped.
 */
package com.norritec.cm.domain.payCancellation;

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
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCancelPayment extends CmCancelPayment_Gen {

    private static final Logger logger = LoggerFactory.getLogger(CmCancelPayment.class);

	@Override
	public JobWork getJobWork() {
		logger.info("***Inside getJobWork of Cancel Payment Batch");
		List errorList = new ArrayList();
		List<String> peList = new ArrayList();
		
		ReadSBMInboundFile readCsv = new ReadSBMInboundFile();
		// The path and name are joined with "/", e.g. path "/data/in" and name "pe.csv" give
		// "/data/in/pe.csv".
		String filepath = this.getParameters().getInputFilePath();
		String filename = this.getParameters().getInputFileName();
		try {				 
		readCsv.readCSVFile(filepath+"/"+filename);	
		
		// If reading throws, the stack trace is printed and peList stays the empty list from
		// above, so the job runs with no work units.
		peList = readCsv.getFilefixedataListCompl();
				
		}
		catch (IOException e) {			
			e.printStackTrace();
		}
				
		
		List<ThreadWorkUnit> threadWorkUnitList= new ArrayList<ThreadWorkUnit>();
		// Each file entry is used as a payment event id exactly as returned. Repeated entries are
		// not removed, so each one becomes its own unit.
		for(String pe : peList){
			
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			PaymentEvent_Id peId = new PaymentEvent_Id(pe);
			threadWorkUnit.setPrimaryId(peId);
			threadWorkUnitList.add(threadWorkUnit);
			threadWorkUnit = null;
			
		}
	
	return createJobWorkForThreadWorkUnitList(threadWorkUnitList);	
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {		
		return Worker.class;
	}
	

	public static class Worker extends CmCancelPayment_Gen.CmCancelPaymentWorker_Gen {
	
	
	/**
	 * Held per worker instance and overwritten by every unit.
	 */
	PaymentEvent_Id primaryKey = null;
	
	
	public Worker() {
		
	}

	@Override
	public ThreadExecutionStrategy createExecutionStrategy(){
		
		return new CommitEveryUnitStrategy(this);
	}

	@Override
	public boolean executeWorkUnit(ThreadWorkUnit unit) throws
	ThreadAbortedException, RunAbortedException {
		logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
		primaryKey = (PaymentEvent_Id) unit.getPrimaryId(); 	
		PaymentEvent pe = primaryKey.getEntity();
		PaymentEventPaymentTenders pept = pe.getPaymentTenders();
		int cnt = 0;
		String payTender = null;
		// After the loop, payTender holds the id of the last tender visited. It is used only when
		// the count is exactly one.
		for(PaymentTender tender : pept){
			cnt++;
			payTender = tender.getId().getIdValue().trim();
		}
		// Several tenders are not cancelled. An error is added instead. With zero tenders, neither
		// branch runs and the unit still returns true.
		if (cnt > 1){
			addError(MessageRepository.paymentEventIdRequired());
		}
		else if (cnt == 1){
		
			String payId = cancelTender(primaryKey.getIdValue().trim(),payTender);
			
			// Instantiated directly, not through CMPayCancelComponent.Factory.
			CMPayCancelComponent_Impl payCancelBusComp = new CMPayCancelComponent_Impl();
			logger.info("------After Tender Cancellation-------");
			payCancelBusComp.paymentCancel(payId);
			logger.info("------After Payment Cancellation-------");
		}
			
		return true;
	}
	/**
	 * Builds a C1-PaymentEventChange request that asks for the given tender of the given payment
	 * event to be cancelled. It runs the request through BusinessServiceDispatcher and returns the
	 * trimmed paymentId found under payments/payment in the response.
	 */
	public String  cancelTender(String peId , String payTenderId){
		
		System.out.println("cancelTender starts------");
		Document request = DocumentHelper.createDocument();  		
		Element root = request.addElement("C1-PaymentEventChange");  
									
				Element payEventId = root.addElement("payEventId");
				payEventId.addText(peId);
				  
				Element elementTenders = root.addElement("tenders");
				Element elementTender = elementTenders.addElement("tender");
				  
				Element tenderId = elementTender.addElement("tenderId");
				tenderId.addText(payTenderId);
				Element tenderStatus = elementTender.addElement("tenderStatus");
				// The tender status and both cancel-reason elements are fixed text values, the
				// same for every unit.
				tenderStatus.addText("60");
				Element cancelReason = elementTender.addElement("cancelReason");
				cancelReason.addText("DERR");
				
				Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation"); 
				
				Element inputCancelReason = elementTenderCancelInfo.addElement("inputCancelReason");
				inputCancelReason.addText("DERR");	
				
				logger.info("Generated XML-------------->"+request.asXML());			  
				// The dispatcher result is cast to a dom4j Document, so the response is read as
				// XML below.
				Document result = (Document)BusinessServiceDispatcher.execute(request);	    
				root = result.getRootElement();
				logger.info("Result XML-------------->"+result.asXML());
				
				// dom4j's element(name) returns the first child with that name, so only the first
				// payment in the response is used.
				Element outPayments = root.element("payments");
				Element outPayment = outPayments.element("payment");
				logger.info(("Payment from xml>>>>>>") +outPayment.asXML());
				
				
				return(outPayment.elementText("paymentId").trim());
				
	}		
}
}
