/*
 * Selects completed meter read request download headers, either from an explicit comma-separated
 * id list or by creation time within a date range, and sends one XML meter read request per header
 * to an external system. validateSoftParameters runs first and fills either binderIdList or the
 * startDateTime/endDateTime range; getBinderQuery reads that state to build the entity query
 * behind getJobWork. Each worker thread then reads the outbound message type, external system,
 * persist flag and processing mode once in initializeThreadWork. executeWorkUnit builds a header
 * block plus one line per detail record, reporting missing mandatory fields through addError. It
 * then hands the text to a service script, the outbound message dispatcher business service or a
 * realtime outbound message, depending on the processing mode.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.integration.RealtimeOutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdrCmAmrDwnDtls;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.Element;

public class CmMeterReadRequestBatch extends
		CmMeterReadRequestBatch_Gen {
	/**
	 * Inclusive creation-time bounds for the query; set only in validateSoftParameters when no
	 * binder list is given, and left unset when the start date is after the end date.
	 */
	DateTime startDateTime;
	DateTime endDateTime;
	/**
	 * Raw BINDER_LIST parameter; when it is non-blank the date range is ignored entirely.
	 */
	String strBinderIdList;
	/**
	 * Worker fields are filled once per thread by initializeThreadWork and then only read by
	 * executeWorkUnit and the three send methods.
	 */
	public static class CmMeterReadRequestBatchWorker extends
			CmMeterReadRequestBatchWorker_Gen {
		
		OutboundMessageType outboundMessageType;
		NotificationExternalId externalSystem;
		/**
		 * Trimmed PROCESS_MODE; "1", "2" and "3" select the dispatcher, script and realtime
		 * routes, and any other value sends nothing.
		 */
		String processingMode;
		/**
		 * Holds "true" or "false", the text form of the SHOULD_PERSIST parameter, passed unchanged
		 * to the script and the business service.
		 */
		String shouldPersist;
		/**
		 * Read only by the dispatcher route, where it becomes the processingMethod element of the
		 * business object request.
		 */
		String processingMethod;
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}
		
		
		/*Retrieve the outbound message type and the external system of the batch,
		 *then determine the processing method of the outbound message type for the external system.
		 *If there is no profile for the type,  messages are sent real-time.*/
		public void initializeThreadWork(boolean restart) throws ThreadAbortedException, RunAbortedException {
			// The fields are assigned before the superclass initialization runs, so they are
			// already set when work units start.
			outboundMessageType = getParameters().getOUT_MSG_TYPE();
			externalSystem = getParameters().getEXT_SYSTEM();		
			shouldPersist = getParameters().getSHOULD_PERSIST().asJavaBoolean().toString();
			// Trimming lets a padded value such as " 2" still match the exact comparisons in
			// executeWorkUnit.
			processingMode = getParameters().getPROCESS_MODE().trim();
			OutboundMessageProfile outMessageProfile = externalSystem.getProfileForType(outboundMessageType);
		    if(!isNull(outMessageProfile)){
		    	processingMethod = outMessageProfile.getProcessingMethod().value().trim();
		    }else{
		    	processingMethod = OutboundMessageProcessingMethodLookup.constants.REAL_TIME.value().trim();
		    }
			super.initializeThreadWork(restart);
		}
		
		/*Use Meter Read Request Download Id as identifier.*/
		public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {
			// The cast relies on the job work coming from the CmAmrDwnHdr entity query built in
			// getBinderQuery.
			CmAmrDwnHdr_Id cmAmrDwnHdrId = (CmAmrDwnHdr_Id) unit.getPrimaryId();
			ToDoProperties toDoProperties = new ToDoProperties(cmAmrDwnHdrId);
			// To-do entries raised for this unit carry the trimmed download header id.
			toDoProperties.setDWNLD_ID(cmAmrDwnHdrId.getTrimmedValue());
			return toDoProperties;
		}
		
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			CmAmrDwnHdr_Id cmAmrDwnHdrId = (CmAmrDwnHdr_Id) unit.getPrimaryId();
			CmAmrDwnHdr cmAmrDwnHdr = cmAmrDwnHdrId.getEntity();
			
			Date windowEndDate = cmAmrDwnHdr.getWindowEndDate();
			Date windowStartDate = cmAmrDwnHdr.getWindowStartDate();
			
			/*Below fields are defined for Meter Read Request header elements respectively.
			 *Initializing all the fields to protect null values*/
			String strExternalSystem = externalSystem.getOurNameInTheirSystem().trim();
			String strDownLoadId = "";
			String strPreCheckId = "";
			String strBillCycleCode = "";
			String strGroupCode = "";
			String strTotRecDw = "";
			String strWindowStartDate = "";
			String strWindowEndDate = "";
			String strOutMessageId = "";
			String strCreationDateTime = "";
			
			/*Validate the non-mandatory fields of header section. Assign them to strings and send them in the final XML*/
			/*Assigning all values to protect from null pointer exceptions. 
			 * Check for mandatory values, then pass the XML to be created in outbound
			 * message.*/
			
			strDownLoadId = cmAmrDwnHdr.getId().getTrimmedValue();
			
			// Optional fields that are blank or null keep their empty default, so their tag is
			// still emitted but empty, for example <pck></pck>.
			if(!isBlankOrNull(cmAmrDwnHdr.getPreChkID())){
				strPreCheckId = cmAmrDwnHdr.getPreChkID().trim();
			}
			
			if(!isBlankOrNull(cmAmrDwnHdr.getBillCycle())){
		    	strBillCycleCode = cmAmrDwnHdr.getBillCycle().trim(); 
			} 
			 
			if(!isBlankOrNull(cmAmrDwnHdr.getGroupCd())){
			    strGroupCode = cmAmrDwnHdr.getGroupCd().trim();
			} 
			
			if(!isNull(cmAmrDwnHdr.getTotRecDw())){
				strTotRecDw = cmAmrDwnHdr.getTotRecDw().toString().trim();
			}
			// Window start, window end and header creation time are mandatory; each missing one
			// adds a mrreq_missingFieldHeader error naming the download id and the field.
			if(!isNull(windowStartDate)){
				strWindowStartDate = cmAmrDwnHdr.getWindowStartDate().toString().trim();
			}else{
			    addError(MessageRepository.mrreq_missingFieldHeader(
				    	strDownLoadId,"Window Start Date"));
			}
			if(!isNull(windowEndDate)){
				strWindowEndDate = cmAmrDwnHdr.getWindowEndDate().toString().trim();
			}else{
			    addError(MessageRepository.mrreq_missingFieldHeader(
				    	strDownLoadId,"Window End Date"));
			}
			if(!isBlankOrNull(cmAmrDwnHdr.getOutboundMessageId())){
				strOutMessageId = cmAmrDwnHdr.getOutboundMessageId().trim();
			}
			if(!isNull(cmAmrDwnHdr.getCreationDateTime())){
				strCreationDateTime = cmAmrDwnHdr.getCreationDateTime().toString().trim();
			}else{
			    addError(MessageRepository.mrreq_missingFieldHeader(
				    	strDownLoadId,"Creation Date Time"));
			}
			/*Set the Monthly or Bimonthly tag according to the length of the read window.
			 * A window of up to 31 days is tagged Monthly, a longer one Bimonthly.*/
	    	TimeInterval timeInterval =	windowEndDate.difference(windowStartDate);
	    	String strMonthlyorBiMonthly = MONTLHY_CYCLE;
			if (timeInterval.getTotalDays() > 31){
				strMonthlyorBiMonthly = BIMONTLHY_CYCLE;
			}
			
			// The script and dispatcher routes parse this text with Dom4J, so it must form
			// well-formed XML; the realtime route stores it as the message XML source.
			StringBuilder stringBuilder = new StringBuilder();
			
			/* Build header*/
			stringBuilder.append("<mrr>");
			stringBuilder.append("<did>"+strDownLoadId+"</did>");
			stringBuilder.append("<pck>"+strPreCheckId+"</pck>");
			stringBuilder.append("<bcc>"+strBillCycleCode+"</bcc>");
			stringBuilder.append("<grc>"+strGroupCode+"</grc>");
			stringBuilder.append("<trc>"+strTotRecDw+"</trc>");
			stringBuilder.append("<wsd>"+strWindowStartDate+"</wsd>");
			stringBuilder.append("<wed>"+strWindowEndDate+"</wed>");
			stringBuilder.append("<otm>"+strOutMessageId+"</otm>");
			stringBuilder.append("<cdt>"+strCreationDateTime+"</cdt>");
			stringBuilder.append("<mbs>"+strMonthlyorBiMonthly+"</mbs>");
			stringBuilder.append("<exs>"+strExternalSystem+"</exs>");

		     /*Building detail section*/
			CmAmrDwnHdrCmAmrDwnDtls cmAmrDwnHdrCmAmrDwnDtl = cmAmrDwnHdr.getCmAmrDwnDtls();
			// A header with no detail records yields only the header block inside mrr.
			for (CmAmrDwnDtl cmAmrDwnDtl : cmAmrDwnHdrCmAmrDwnDtl) {
				
				/* Below fields are defined for Meter Read Request details elements respectively.
				 *  Initializing all the fields to protect null values*/
				String strAccountId = "";
				String strServicePointId = "";
				String strMeter = "";
				String strBadge = "";
				String strManufacturer = "";
				String strSerialNumber = "";
				String strCreationDate = "";
				String strBinderMrSeq = "";
				String strMeterConfigId = "";
				String strReadDttm = "";
				String strRegReadKwh = "";
				String strRegReadKvah = "";
				String strRegReadKva = "";
				String strRegReadKw = "";
				String strReaderRemCd = "";
				
				
				/*Validate the non-mandatory fields of details section. Assign them to strings and send them in the final XML*/
				/*Check for any mandatory value not transmitted*/
				strServicePointId = cmAmrDwnDtl.getId().getServicePointId().getTrimmedValue();
				
				if(!isBlankOrNull(cmAmrDwnDtl.getAccountId())){
				    strAccountId = cmAmrDwnDtl.getAccountId().trim();
				} 
				
				if(!isBlankOrNull(cmAmrDwnDtl.getMeter())){
			    	strMeter = cmAmrDwnDtl.getMeter().trim(); 
				} 
				 
				if(!isBlankOrNull(cmAmrDwnDtl.getBadgeNumber())){
				    strBadge = cmAmrDwnDtl.getBadgeNumber().trim();
				} 
				
				if(!isBlankOrNull(cmAmrDwnDtl.getManufacturer())){
					strManufacturer = cmAmrDwnDtl.getManufacturer().trim();
				}
				if(!isBlankOrNull(cmAmrDwnDtl.getSerialNumber())){
					strSerialNumber = cmAmrDwnDtl.getSerialNumber().trim();
				}
				// Detail creation time and meter configuration id are mandatory per detail; each
				// missing one adds a mrreq_missingFieldDetail error naming the download id and
				// service point.
				if(!isNull(cmAmrDwnDtl.getCreationDateTime())){
					strCreationDate = cmAmrDwnDtl.getCreationDateTime().toString();
				}else{
				    addError(MessageRepository.mrreq_missingFieldDetail(
				    	strDownLoadId, strServicePointId,"Creation Date"));
				}
				if(!isBlankOrNull(cmAmrDwnDtl.getBinderMrSeq())){
					strBinderMrSeq = cmAmrDwnDtl.getBinderMrSeq().trim();
				}
				if(!isBlankOrNull(cmAmrDwnDtl.getMeterConfigurationId())){
					strMeterConfigId = cmAmrDwnDtl.getMeterConfigurationId().trim();
				}else{
				    addError(MessageRepository.mrreq_missingFieldDetail(
				    	strDownLoadId, strServicePointId,"Meter Configuration Id"));
				}
				
				if(!isNull(cmAmrDwnDtl.getReadDateTime())){
					strReadDttm = cmAmrDwnDtl.getReadDateTime().toString();
				}
				
				if(!isBlankOrNull(cmAmrDwnDtl.getMeterReaderRemark())){
					strReaderRemCd = cmAmrDwnDtl.getMeterReaderRemark().trim();
				}
				
				/*Populate the register reads of the meter read. If the reading is provisional, 
				 * send the OK readings. Check for available values like kwh, kvah, kva and kw.*/
				
				if (strReaderRemCd.equals("PROV")){
			        if(!isNull(cmAmrDwnDtl.getOkRegReadKwh())){
						strRegReadKwh = cmAmrDwnDtl.getOkRegReadKwh().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getOkRegReadKvah())){
						strRegReadKvah = cmAmrDwnDtl.getOkRegReadKvah().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getOkRegReadKva())){
						strRegReadKva = cmAmrDwnDtl.getOkRegReadKva().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getOkRegReadKw())){
						strRegReadKw = cmAmrDwnDtl.getOkRegReadKw().toString();
					}
				}
				else
				{
			        // Each reading tag stays empty when its value is null, so a meter with only a
			        // kWh register sends empty kvah, kva and kw tags.
			        if(!isNull(cmAmrDwnDtl.getRegReadKWH())){
						strRegReadKwh = cmAmrDwnDtl.getRegReadKWH().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getRegReadKvah())){
						strRegReadKvah = cmAmrDwnDtl.getRegReadKvah().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getRegReadKva())){
						strRegReadKva = cmAmrDwnDtl.getRegReadKva().toString();
					}
					
					if(!isNull(cmAmrDwnDtl.getRegReadKw())){
						strRegReadKw = cmAmrDwnDtl.getRegReadKw().toString();
					}
				}
	            /*Append one meter read line per detail record.*/
				stringBuilder.append("<mrl>");

				// Inside mrl the cdt tag carries the detail's creation time, unlike the
				// header-level cdt.
				stringBuilder.append("<act>"+strAccountId+"</act>");
				stringBuilder.append("<spi>"+strServicePointId+"</spi>");
				stringBuilder.append("<mtr>"+strMeter+"</mtr>");
				stringBuilder.append("<bdg>"+strBadge+"</bdg>");
				stringBuilder.append("<mfg>"+strManufacturer+"</mfg>");
				stringBuilder.append("<srl>"+strSerialNumber+"</srl>");
				stringBuilder.append("<cdt>"+strCreationDate+"</cdt>");
				stringBuilder.append("<mrs>"+strBinderMrSeq+"</mrs>");
				stringBuilder.append("<mci>"+strMeterConfigId+"</mci>");
				stringBuilder.append("<rdt>"+strReadDttm+"</rdt>");
				stringBuilder.append("<kwh>"+strRegReadKwh+"</kwh>");
				stringBuilder.append("<kvah>"+strRegReadKvah+"</kvah>");
				stringBuilder.append("<kva>"+strRegReadKva+"</kva>");
				stringBuilder.append("<kw>"+strRegReadKw+"</kw>");			
				stringBuilder.append("</mrl>");
			}
			stringBuilder.append("</mrr>");
            
			/*Send the meter read requests as specified*/
			if (processingMode.equals("1")){
				createOutboundMessageDispatch(stringBuilder.toString(),strDownLoadId);
			}else if (processingMode.equals("2")){
				createOutboundMessageScript(stringBuilder.toString(),strDownLoadId);	
			}else if (processingMode.equals("3")){
				createOutboundMessageReal(stringBuilder.toString(),strDownLoadId);
			}

			// The unit reports success even when fields were missing or sending failed; those
			// cases appear only as errors added through addError.
			return true;
		}
		
		/*This method invokes the service script that creates the outbound message*/
		@SuppressWarnings({ "unchecked", "null" })
		private void createOutboundMessageScript (String message,String strDownLoadId) {
			
			try {
				StringBuilder strBuilder = new StringBuilder();
				strBuilder.append(("<message>"));
				strBuilder.append(message);
				strBuilder.append(("</message>"));

				Document document= Dom4JHelper.parseText(strBuilder.toString());
				Element element = document.getRootElement();
				
				ServiceScriptInstance createOutMessageScript = ServiceScriptInstance.create(SERVICE_SCRIPT_NAME); 
				createOutMessageScript.getFieldAndMD(SS_OUT_MSG_EXT_SYS_NODE).setXMLValue(externalSystem.getId().getTrimmedValue()); 
				createOutMessageScript.getFieldAndMD(SS_OUT_MSG_TYPE_NODE).setXMLValue(outboundMessageType.getId().getTrimmedValue());
				createOutMessageScript.getRawElements(SS_OUT_MSG_MESSAGE_NODE).add(element);
				createOutMessageScript.getFieldAndMD(SS_OUT_MSG_SHOULD_PERSIST_NODE).setXMLValue(shouldPersist.toString());
				ServiceScriptDispatcher.invoke(createOutMessageScript);

			 } catch (Exception exception) {
				 addError(MessageRepository.mrreq_OutMessageNotCreated(
					    	strDownLoadId));
				 System.out.println(exception.getStackTrace());
			 }
	        
		 }
		/*This method invokes the outbound message dispatcher business service*/
		private void createOutboundMessageDispatch(String message,String strDownLoadId) {
			
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(("<businessObjectRequest>"));
			strBuilder.append(("<externalSystem>"));
			strBuilder.append(externalSystem.getId().getTrimmedValue());
			strBuilder.append(("</externalSystem>"));
			strBuilder.append(("<outboundMessageType>"));
			strBuilder.append(outboundMessageType.getId().getTrimmedValue());
			strBuilder.append(("</outboundMessageType>"));
			strBuilder.append(("<processingMethod>"));
			strBuilder.append(processingMethod);
			strBuilder.append(("</processingMethod>"));
			strBuilder.append(("<sendDetails>"));
			strBuilder.append(message);
			strBuilder.append(("</sendDetails>"));
			strBuilder.append(("</businessObjectRequest>"));

        try {
			
			// Only parsing and execution sit inside the try; failures there are recorded as
			// mrreq_OutMessageNotCreated for the download id.
			Document document= Dom4JHelper.parseText(strBuilder.toString());
			Element element = document.getRootElement();
        	 
			BusinessServiceInstance createOutMessageService = BusinessServiceInstance.create(BS_NAME);
			// The dispatcher service is told to create the request as the CM-CyclicalUsgReqOutMsg
			// business object, with persistence driven by the SHOULD_PERSIST parameter.
			createOutMessageService.getFieldAndMD(BS_BO_NAME_NODE).setXMLValue(BO_NAME);
			createOutMessageService.getRawElements(BS_BO_REQ_NODE).add(element);
			createOutMessageService.getFieldAndMD(BS_PERSIST_NODE).setXMLValue(shouldPersist);
			// Sets the service's trapError node to "true".
			createOutMessageService.getFieldAndMD(BS_TAP_ERROR_NODE).setXMLValue("true");
			BusinessServiceDispatcher.execute(createOutMessageService);
        	
        } catch (Exception exception) {
        	addError(MessageRepository.mrreq_OutMessageNotCreated(
        	    	strDownLoadId));
        	System.out.println(exception.getStackTrace());
        }
        	
        }

		/*This method creates the outbound message and sends it through RealtimeOutboundMessage*/
		private void createOutboundMessageReal(String message,String strDownLoadId){
			
			// The outbound message entity is stamped with the batch process date-time, the
			// external system, the message type and the raw XML text.
			OutboundMessage_DTO outMessageDto = (OutboundMessage_DTO) createDTO(OutboundMessage.class);
			outMessageDto.setCreationDateTime(getProcessDateTime());
			outMessageDto.setNotificationExternalId(externalSystem.getId());
			outMessageDto.setXmlSource(message);
			outMessageDto.setTypeId(outboundMessageType.getId());
			
			// Entity creation sits outside the try, so only failures from building or creating the
			// realtime sender are reported as mrreq_OutMessageNotCreated.
			OutboundMessage outMessage = outMessageDto.newEntity();
			try {
				RealtimeOutboundMessage realOutboundMessage = RealtimeOutboundMessage.Factory.newInstance();
				realOutboundMessage.setOutboudMessageType(outboundMessageType.getId().getTrimmedValue());
				realOutboundMessage.setExternalSystemId(externalSystem.getId().getTrimmedValue());
				realOutboundMessage.setOutboundMessage(outMessage);
				realOutboundMessage.create();
			} catch (Exception exception) {
				 addError(MessageRepository.mrreq_OutMessageNotCreated(
					    	strDownLoadId));
				 System.out.println(exception.getStackTrace());
			}       
		}
		
   }

	/**
	 * Filled by validateSoftParameters and read by getBinderQuery; a non-empty list switches the
	 * query from date-range selection to id selection.
	 */
	ArrayList<CmAmrDwnHdr_Id> binderIdList = new ArrayList<CmAmrDwnHdr_Id>();
	/*Read cycle tags, script, business object and business service names and their nodes*/
	private static final String  MONTLHY_CYCLE = "M";
	private static final String  BIMONTLHY_CYCLE = "B";
	private static final String  SERVICE_SCRIPT_NAME = "CM-CrtMRMsg";
	private static final String  SS_OUT_MSG_TYPE_NODE = "outboundMessageType";
	private static final String  SS_OUT_MSG_EXT_SYS_NODE = "externalSystem";	
	private static final String  SS_OUT_MSG_MESSAGE_NODE = "message";
	private static final String  SS_OUT_MSG_SHOULD_PERSIST_NODE = "shouldPersist";
	private static final String  BO_NAME = "CM-CyclicalUsgReqOutMsg";
	private static final String  BO_OUT_MSG_TYPE_NODE = "outboundMessageType";
	private static final String  BO_OUT_MSG_EXT_SYS_NODE = "externalSystem";
	private static final String  BO_SEND_DETAILS_NODE = "sendDetails";
	private static final String  BO_PROCESSING_METHOD = "processingMethod";
	private static final String  BS_NAME = "F1-OutmsgDispatcher";
	private static final String  BS_BO_REQ_NODE = "businessObjectRequest";
	private static final String  BS_BO_NAME_NODE = "businessObjectName";
	private static final String  BS_PERSIST_NODE = "persist";
	private static final String  BS_TAP_ERROR_NODE = "trapError";

	/**
	 * Relies on validateSoftParameters having already filled binderIdList or the date range that
	 * getBinderQuery binds.
	 */
	public JobWork getJobWork() {
		return createJobWorkForEntityQuery(getBinderQuery());
	}
	
	
	/*Validate Batch Parameters*/
	public void validateSoftParameters(boolean validate) {
		
		// Either a binder list or the date parameters drive selection, never both, and the
		// external system's own name is checked in both cases.
		Date startDate = getParameters().getSTART_DATE();
		Date endDate = getParameters().getEND_DATE();
		strBinderIdList = getParameters().getBINDER_LIST();
		NotificationExternalId externalSystem = getParameters().getEXT_SYSTEM();
		
		// The external system's name in the other system is written into every message as the exs
		// tag, so a blank name is reported here.
		if(isBlankOrNull(externalSystem.getOurNameInTheirSystem()))
		{
			addError(MessageRepository.mrreq_missingExternalSystemOurName(
	    	    	externalSystem.getId().getTrimmedValue()));
		}
		
		if(!isBlankOrNull(strBinderIdList)){
		   // Example: "A, ,B" splits into "A", " " and "B"; the blank entry is skipped, the others
		   // are trimmed, and only ids whose header entity exists are kept.
		   String [] bindersArray= strBinderIdList.split(",");
            try{
				for(String strBinderId : bindersArray)
				{
					if(!isBlankOrNull(strBinderId)){
						CmAmrDwnHdr_Id cmAmrDwnHdrId = new CmAmrDwnHdr_Id(strBinderId.trim());
						if(!isNull(cmAmrDwnHdrId.getEntity())){
					       binderIdList.add(cmAmrDwnHdrId);
						}
					}
				}
            }
			catch(Exception exception) {
				   addError(
					    	MessageRepository.mrreq_invalidBinderListValue(strBinderIdList));
			}
			// Reported when no listed id resolves to an existing header, so a list of only unknown
			// ids is rejected.
			if(binderIdList.size() == 0){
				addError(
				    	MessageRepository.mrreq_invalidBinderListValue(strBinderIdList));				
			}
		}else{
			
			// The range is rejected only when both dates are present and the start is after the
			// end; a missing date is filled from the process date below.
			if(!(isNull(startDate) || isNull(endDate))
				&& startDate.isAfter(endDate)){
				addError(
				    	MessageRepository.mrreq_invalidStartDateEndDate(startDate.toString(),endDate.toString()));
			}
			else{
				// With no start date the end date parameter is ignored and the range covers only
				// the process date, from 00:00:00 to 23:59:59.
				if(isNull(startDate)){
					//Set Default date
					startDateTime = new DateTime(getProcessDateTime().getDate(),new Time(0,0,0));
					endDateTime = new DateTime(getProcessDateTime().getDate(),new Time(23,59,59));
				}
				else
				{
					// Example: start 5 Mar with no end date runs from 5 Mar 00:00:00 to 23:59:59
					// on the process date; with end 7 Mar it stops at 7 Mar 23:59:59.
					startDateTime = new DateTime(startDate,new Time(0,0,0));
					if(isNull(endDate)){
						endDateTime = new DateTime(getProcessDateTime().getDate(),new Time(23,59,59));
					}
					else
					{
						endDateTime = new DateTime(endDate,new Time(23,59,59));
					}
				}
			}
			
		}
		super.validateSoftParameters(validate);
	}

	
	/*Retrieve binders for provided Id List or Start Date and End Date */
	private Query<CmAmrDwnHdr> getBinderQuery() {
		StringBuffer binderQueryBuffer = new StringBuffer();
		binderQueryBuffer.append(" FROM CmAmrDwnHdr downloadHeader");
		// Only headers whose download status is COMPLETED are ever selected, in both selection
		// modes.
		binderQueryBuffer.append(" WHERE downloadHeader." + "mtrDownloadStatus =:completeStatus");
		
		if(binderIdList.size() > 0){
			binderQueryBuffer.append(" AND downloadHeader.id IN(");
	        // Example: three ids produce IN(:binderId0,:binderId1,:binderId2).
	        for(int i = 0 ; i < binderIdList.size(); i++) {
	        	if(i == 0) {
	        		binderQueryBuffer.append(":binderId" + i);
	        	} else {
	        		binderQueryBuffer.append(",:binderId" + i);
	        	}
			}
	        binderQueryBuffer.append(")");
		}
		else {	
		binderQueryBuffer.append(" AND downloadHeader." + "creationDateTime >= :startDateTime");
		binderQueryBuffer.append(" AND downloadHeader." + "creationDateTime <= :endDateTime");
		}

		Query<CmAmrDwnHdr> query = createQuery(binderQueryBuffer.toString());
		query.bindLookup("completeStatus", MtrDownloadStatusLookup.constants.COMPLETED);
		
		if(binderIdList.size() > 0) {
		// Bind names must match the placeholders generated above, so both loops use the same index
		// order over binderIdList.
		for(int i = 0 ; i < binderIdList.size(); i++) {
			query.bindId("binderId" + i, binderIdList.get(i));
		}
		}else {
			query.bindDateTime("startDateTime", startDateTime);
			query.bindDateTime("endDateTime", endDateTime);
		}
		
		// Returns the whole header entity under the alias "binder", from which each work unit's
		// primary id is built.
		query.addResult("binder","downloadHeader");
		return query;
	}

	public ThreadWorkUnit createWorkUnit(QueryResultRow row) {
		// Work units come straight from the query row with no extra filtering.
		return super.createWorkUnit(row);
	}

	/**
	 * The framework creates this worker class for each thread, and each instance runs
	 * initializeThreadWork before its units.
	 */
	public Class<CmMeterReadRequestBatchWorker> getThreadWorkerClass() {
		return CmMeterReadRequestBatchWorker.class;
	}
}
