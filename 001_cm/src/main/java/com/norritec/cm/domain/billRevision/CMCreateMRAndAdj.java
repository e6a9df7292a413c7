/*
 * Records the new meter reads for a bill revision and posts its adjustments. change reads the
 * account, bill revision, read date and type, and per-register read list from the incoming item.
 * Unless the revision is adjustment-only, createMR adds one meter read per distinct meter badge
 * and maps each register to its new read id. change then writes those ids onto the read rows,
 * turns off the utility agreement's ceiling flag when it is on, and creates adjustments for each
 * nonzero arrears, LPSC and miscellaneous amount. The results are stored in tempRoot, which read
 * returns, so read gives them only after change has run on the same instance.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMCreateMRAndAdj extends CMCreateMRAndAdj_Gen {
	DataElement root = null;
	String brId = null;
	BillRevision br = null;
	DataElement tempRoot =null;
	List<String> checkList = new ArrayList<String>();
	/**
	 * Each adjustment id stays null when its amount is null or zero, and is then put into the
	 * result as null.
	 */
	String arrAdjId = null, lpscAdjId = null, miscAdjId = null;
	ItemList mrDetailsList = null;
	Account_Id accountId = null;
	/**
	 * utilSA is resolved on every change call, but lpscSA only when the LPSC amount is nonzero;
	 * createAndFreezeAdjustments picks one of the two by adjustment type.
	 */
	ServiceAgreement_Id utilSA = null, lpscSA = null;
	DateTime currMRDateTime = null;
	ReadTypeLookup readTypeFlg = null;
	String mrId = null;
	ItemList readList = new ItemList();
	/**
	 * Maps register id to the id of the meter read created for that register's badge; a key holds
	 * null until its read has been added.
	 */
	Map<String,String> mrIds = new HashMap<String,String>();
	CMCeilFlgAndMtrStatus mtrStatAndCeil = new CMCeilFlgAndMtrStatus_Impl();
	
	private static final Logger logger = LoggerFactory.getLogger(CMCreateMRAndAdj.class);

	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		 // Returns what the last change call stored. tempRoot belongs to this instance, so other
		 // instances do not see it.
		 root = tempRoot;
		return root;
	}
	/**
	 * Needs mrDetailsList, currMRDateTime, readTypeFlg and br, which change sets before calling
	 * it.
	 */
	public void createMR() {
		// Collects the distinct badge numbers, so each badge gets one meter read however many
		// register rows it has; a HashSet does not keep the list order.
		Iterator regReadCntIter = mrDetailsList.iterator();
		Set<String> countMtrs = new HashSet<String>();
		while(regReadCntIter.hasNext()) {
			DataElement listBd = (DataElement)regReadCntIter.next();
			countMtrs.add(listBd.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.MTR_BDG_NBR));
		}
		for(String mtrBdgNo:countMtrs) {		

		Iterator regReadIter = mrDetailsList.iterator();
		Document request = DocumentHelper.createDocument(); 
		Element root = request.addElement("CI_AddMeterRead"); 
		root.addElement("readDateTime").addText(currMRDateTime.toString());
		root.addElement("readSource").addText("MRB");
		root.addElement("useOnBill").addText("true");
		 String  mtrBadgeNumber = null;
		 // seq counts every row of the list, not only the matching ones, so rows for badges A, B,
		 // A give A's registers read sequences 1 and 3.
		 Integer seq = 0;
		while(regReadIter.hasNext()) {
			seq = seq + 1;
			DataElement listBody = (DataElement)regReadIter.next();
			mtrBadgeNumber = listBody.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.MTR_BDG_NBR);
			System.out.println("**************mtrBadgeNumber="+mtrBadgeNumber+"mtrBdgNo:"+mtrBdgNo);
			// The row's badge is trimmed and compared case-insensitively with the badge being
			// processed.
			if(mtrBadgeNumber.trim().equalsIgnoreCase(mtrBdgNo)) {
				Element elementRegister = root.addElement("register"); 
				elementRegister.addElement("registerId").addText(listBody.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.REG_ID));
				elementRegister.addElement("readSequence").addText(seq.toString());
				elementRegister.addElement("registerReading").addText(listBody.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.REG_READ));
				elementRegister.addElement("readType").addText(readTypeFlg.value());
				// Registers are added with a null read id here and get the real id once this
				// badge's read has been added.
				mrIds.put(listBody.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.REG_ID), null);
			}
		}
//		Switch off the useOnBill flag of this meter's reads in the current read month
//		that are not linked to a service point meter event
		String mtrConfigId = null;
		
		// Finds every configuration of meters with this badge number.
		Query<MeterConfiguration> MtrQuery = createQuery("from MeterConfiguration mtrConfig where mtrConfig.meter in (select mtr.id from Meter mtr where mtr.badgeNumber = :bdg)");
        MtrQuery.bindStringProperty("bdg", Meter.properties.badgeNumber, mtrBdgNo);
        List<MeterConfiguration> mtrConfigList = MtrQuery.list();
        CompareMtrCfg compMtr = new CompareMtrCfg();
        Collections.sort(mtrConfigList, compMtr);
        // The comparator's order decides which configuration is used, and get(0) requires at least
        // one configuration for the badge.
        MeterConfiguration configuration = mtrConfigList.get(0); 
		mtrConfigId = configuration.getId().getIdValue();
		if(notNull(configuration)){
	        Query<MeterRead> mrQuery = createQuery(" from MeterRead mr where mr.meterConfiguration=:meterConfiguration " +
	        		"and mr.id not in(Select spMtrEvent.meterRead from ServicePointMeterEvent spMtrEvent) ");
	        
	        mrQuery.bindEntity("meterConfiguration", configuration);
	        List<MeterRead> mrList = mrQuery.list();
	        if(notNull(mrList)){
	            for (MeterRead read : mrList) {
	            	// Only reads in the same calendar year and month as the new read lose their
	            	// useOnBill flag.
	            	if(read.getReadDateTime().getDate().getYear()==currMRDateTime.getDate().getYear()&&read.getReadDateTime().getDate().getMonth()==currMRDateTime.getDate().getMonth()){
	            		MeterRead_DTO meterRead_DTO = read.getDTO();
	                    meterRead_DTO.setCanUseOnBill(Bool.FALSE);
	                    read.setDTO(meterRead_DTO);
	            	}
	            }
	        }
		}
//        Make the meter status Active
        MeterConfiguration mc = new MeterConfiguration_Id(mtrConfigId).getEntity();
        Meter m = mc.getMeter();
        // The meter is set to ACTIVE and stamped with the bill revision id only when it is not
        // already active and the revision is not adjustment-only.
        if(!isNull(m)&&!m.getMeterStatus().isActive()&&br.getIsBrAdjOnly().trim().equalsIgnoreCase("false")){
        	mtrStatAndCeil.setMtrStatus(mc.getMeter().getId(),"ACTIVE");
        	mtrStatAndCeil.setMtrCharBRID(mc.getMeter().getId(),br.getId().getIdValue().trim());
           
        }
		// The configuration element goes into the request after its register elements.
		root.addElement("meterConfigurationId").addText(mtrConfigId);	

		Element elementRemark = root.addElement("remark");
		elementRemark.addElement("readerRemark").addText("BR");
		// Adds the meter read through the business object layer and gets back the response
		// document.
		Document result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD); 
		// root now points at the response, so meterReadId comes from the added read, not from the
		// request.
		root = result.getRootElement();
		mrId = root.valueOf("meterReadId");
		 Iterator<String> itr = mrIds.keySet().iterator();
		 while(itr.hasNext()) {
			 String regKeys = itr.next();
			 // Only null entries are filled, so ids from earlier badges stay put: after badge X
			 // sets R1 to read1, badge Y adds R2 as null and only R2 gets read2.
			 if(isNull(mrIds.get(regKeys)))
				 mrIds.put(regKeys, root.valueOf("meterReadId"));
		 }
		 logger.debug("**Meter Read Id created**"+mrId);
		}
	}
	
	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.debug("In change of Create MR and adjustments");
		// All inputs are copied into instance fields, which createMR and the SA and adjustment
		// methods read instead of taking parameters.
		currMRDateTime = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.CURR_MR_DTTM);
		readTypeFlg =  item.get(CMCreateMRAndAdj_Gen.STRUCTURE.READ_TYPE_FLG);
		String accId = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.ACCT_ID);
		accountId = new Account_Id(accId);		
		brId = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.BR_ID);
		br = new BillRevision_Id(brId).getEntity();
				
			mrDetailsList = new ItemList();
			mrDetailsList = item.getList(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.name);
			System.out.println("Adjustment Only BR??????"+br.getIsBrAdjOnly());
			// Only the exact value "false", ignoring case and spaces, creates meter reads; any
			// other value skips them.
			if(br.getIsBrAdjOnly().trim().equalsIgnoreCase("false"))
				createMR();
		   readList = item.getList(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.name);
			Iterator readIter = readList.iterator();
			while(readIter.hasNext()) {
				
				DataElement listBody = (DataElement)readIter.next();
				String regId = listBody.get(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.REG_ID);
				// This runs after createMR so that the map holds the new read ids; registers with
				// no entry get a null MR_ID.
				String mrId = mrIds.get(regId);
				listBody.put(CMCreateMRAndAdj_Gen.STRUCTURE.list_MTR_READ_LIST.MR_ID, mrId);
			}
		
		utilSA = getActiveUtilitySA();
		//Set the ceiling flag to N
        String ceilFlagVal = "N";
        // The flag defaults to N, and the first CEILLIMT characteristic found decides its value.
        ServiceAgreementCharacteristics saChars = utilSA.getEntity().getCharacteristics();
        for(ServiceAgreementCharacteristic saChar:saChars){
                  if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CEILLIMT")){
                            ceilFlagVal = saChar.getCharacteristicValue();
                            break;
                  }
        }
        // The ceiling flag is changed only when it is Y and the revision is not adjustment-only;
        // the revision id is recorded on the agreement along with it.
        if(br.getIsBrAdjOnly().trim().equalsIgnoreCase("false")&&ceilFlagVal.trim().equalsIgnoreCase("Y")){
      	  mtrStatAndCeil.setCeilingFlag(utilSA, "N");
    	  mtrStatAndCeil.setSACharBRID(utilSA, br.getId().getIdValue().trim());
        }

  	  BigDecimal arrAmt = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.ARR_ADJ_AMT);
  	  BigDecimal lpscAmt = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.LPSC_ADJ_AMT);
  	  BigDecimal miscAmt = item.get(CMCreateMRAndAdj_Gen.STRUCTURE.MISC_ADJ_AMT);  
  	  // compareTo rather than equals treats amounts such as 0.00 as zero, so they create no
  	  // adjustment.
  	  if(arrAmt!=null&&arrAmt.compareTo(BigDecimal.ZERO)!=0)
  	    arrAdjId = createAndFreezeAdjustments(arrAmt, "BRARR");
  	  if(lpscAmt!=null&&lpscAmt.compareTo(BigDecimal.ZERO)!=0){
  		// The LPSC agreement must be found before the adjustment, because
  		// createAndFreezeAdjustments reads the lpscSA field for LPSCARR.
  		lpscSA = getLPSCSA();
  	    lpscAdjId = createAndFreezeAdjustments(lpscAmt, "LPSCARR");
  	  }
  	if(miscAmt!=null&&miscAmt.compareTo(BigDecimal.ZERO)!=0)
  	  miscAdjId = createAndFreezeAdjustments(miscAmt, "BRMISC");
  	
   // Returns the list with MR_ID filled in on the item and in the instance result that read hands
   // back.
   item.addList(readList);
   tempRoot =new DataElement();
   tempRoot.put(CMCreateMRAndAdj_Gen.STRUCTURE.ARR_ADJ_ID, arrAdjId);
   tempRoot.put(CMCreateMRAndAdj_Gen.STRUCTURE.LPSC_ADJ_ID, lpscAdjId);
   tempRoot.put(CMCreateMRAndAdj_Gen.STRUCTURE.MISC_ADJ_ID, miscAdjId);
   tempRoot.addList(readList);
	}

	protected  ServiceAgreement_Id getActiveUtilitySA(){
       // Loads every service agreement on the account and keeps the first that matches.
       Query SAQuery =  createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
       SAQuery.bindId("accId", accountId);
       List<ServiceAgreement> saList = SAQuery.list();
       ServiceAgreement_Id saId = null;
       for (ServiceAgreement sa : saList) {
    	   ServiceType serviceType = sa.getServiceAgreementType().getServiceType();
			// A match needs service type E and an ACTIVE or REACTIVATED status; the loop stops at
			// the first one.
			if (serviceType.getId().getIdValue().trim().equalsIgnoreCase("E")
				&& (sa.getStatus().getLookupValue().equals(ServiceAgreementStatusLookup.constants.ACTIVE.getLookupValue()) || sa.getStatus().getLookupValue().equals(ServiceAgreementStatusLookup.constants.REACTIVATED.getLookupValue()))) { 
				saId = sa.getId();
				break;
			}
       }
       // When nothing matches, an error is added and null is returned.
       if(isNull(saId)){
    	   addError(MessageRepository.utilSANotFound());
       }
       return saId;
    }
	protected ServiceAgreement_Id getLPSCSA(){
		String lpscSA = null;
	       Query SAQuery =  createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
	       SAQuery.bindId("accId", accountId);
	       List<ServiceAgreement> saList = SAQuery.list();
	       ServiceAgreement_Id saId = null;
	       for (ServiceAgreement agreement : saList) {
			// A match needs service type M and one of four SA type codes; the loop has no break,
			// so the last match in query order wins.
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("M")
					&&(agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-LPSC")||
					agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-LPSC")||
					agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-LPSC")||
					agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-LPSC"))) {
					lpscSA = agreement.getId().getIdValue().trim();
			}			
		}
	       logger.debug("LPSC SA ID is******"+lpscSA);
	       // An error is added when no agreement matched.
	       if(isBlankOrNull(lpscSA)){
	    	   addError(MessageRepository.lpscSANotFound());	    	   
	       }
	       return new ServiceAgreement_Id(lpscSA);
	    }
	/**
	 * Builds a C1-CreateAdjustmentWithAppr request and returns the adjustmentId from the service's
	 * response.
	 */
	protected String createAndFreezeAdjustments(BigDecimal amount,String adjType){
		MeterRead_Id mrID = new MeterRead_Id("mrId");
		MeterRead mr = mrID.getEntity();

		Document request = DocumentHelper.createDocument(); 
		Element root = request.addElement("C1-CreateAdjustmentWithAppr"); 
		// LPSCARR adjustments go to the LPSC agreement and every other type goes to the utility
		// agreement.
		if(adjType.trim().equalsIgnoreCase("LPSCARR"))
			root.addElement("saId").addText(lpscSA.getIdValue());
		else
			root.addElement("saId").addText(utilSA.getIdValue());
		root.addElement("adjustmentType").addText(adjType);
	
		// The amount is written with BigDecimal's toString.
		root.addElement("adjustmentAmount").addText(amount.toString());
		Document result = BusinessServiceDispatcher.execute(request); 
		root = result.getRootElement();
		String adjId = root.valueOf("adjustmentId");
		logger.debug("adjustment created:"+adjId);
		return adjId;		
	}

}
