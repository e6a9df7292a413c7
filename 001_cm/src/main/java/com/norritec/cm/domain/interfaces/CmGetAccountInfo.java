/*
 * Builds a read-only reply for one account given by the ACCT_ID header. read loads the account
 * into fields, then getSASPDetails walks the account's active service agreements and getCustStatus
 * compares the account's bill-after date with today; both write into the shared rootElement. For
 * electric agreements it reports sanctioned load, supply type and purpose characteristics, service
 * point voltages and, through getMeterStatus, the status of the meter currently installed at each
 * service point. Deposit-type agreements add their total amount to bill. The helpers rely on
 * account and rootElement being set by read, so they must run after it.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmGetAccountInfo extends CmGetAccountInfo_Gen {

	/**
	 * Per-call state that read sets and the helper methods use; the helpers see whatever the
	 * latest read stored.
	 */
	String accountId ;
	 Account account ;
	
	/**
	 * Reply being built; read replaces it with a new element on each call, so values from an
	 * earlier call do not carry over.
	 */
	DataElement rootElement;

	private static final Logger logger	= LoggerFactory.getLogger(CmGetAccountInfo.class);

	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.support.pagemaintenance.QueryPageMaintenance#read(com.norritec.base.api.service.PageHeader)
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		rootElement = new DataElement();
		
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// Loads the account entity for the header id; the result is null when no account has that
		// id, and the check below turns that into an invalid-account error.
		account = new Account_Id(accountId).getEntity();
		
		if( account == null ){
			addError(MessageRepository.InvalidAcctId());
		}
		
		// Sanctioned Load Details	
		getSASPDetails();
		
		// Customer Status Details
		getCustStatus();
		
		return rootElement;
		
	}

	public void getSASPDetails(){
		// Only this account's agreements with ACTIVE status are read, so agreements in any other
		// status contribute nothing.
		Query SAQuery= createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
		SAQuery.bindId("accId", (StringId) account.getId());
		SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		List<ServiceAgreement> saList = SAQuery.list();
		for(ServiceAgreement sa : saList ){
			// Each agreement starts its three sanctioned quantities at zero, so a missing contract
			// quantity type counts as not set.
			BigDecimal sancbhp = new BigDecimal(0) ;
			BigDecimal sanckva = new BigDecimal(0);
			BigDecimal sanckw = new BigDecimal(0);
			// Sanctioned load, characteristics and service point details are collected only for
			// agreements whose service type id, trimmed and ignoring case, is E; the deposit check
			// further down runs for every active agreement.
			if( sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
			ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
			for( ServiceAgreementContractQuantity sacq : sacqs ){
				if( "SANCBHP".equalsIgnoreCase(sacq.getId().getContractQuantityTypeId().getIdValue().trim())){
					 sancbhp = sacq.getContractQuantity();
				}
				if( "SANCKVA".equalsIgnoreCase(sacq.getId().getContractQuantityTypeId().getIdValue().trim())){
					  sanckva = sacq.getContractQuantity();
				}
				if( "SANCKW".equalsIgnoreCase(sacq.getId().getContractQuantityTypeId().getIdValue().trim())){
					  sanckw = sacq.getContractQuantity();
				}
			}
			
			// Only one unit is reported, BHP before KVA before KW, and only for a value above
			// zero; for example BHP 0, KVA 25 and KW 20 give the text 25 in KVA, while all zeros
			// leave SANCLOAD unwritten by this agreement.
			if( sancbhp.compareTo(BigDecimal.ZERO)>0){
			  rootElement.put(STRUCTURE.SANCLOAD, sancbhp+" in BHP");	
			}else if( sanckva.compareTo(BigDecimal.ZERO)>0){
				rootElement.put(STRUCTURE.SANCLOAD, sanckva+" in KVA");
			}else if( sanckw.compareTo(BigDecimal.ZERO)>0){
				rootElement.put(STRUCTURE.SANCLOAD, sanckw+" in KW");
			}
			    // Both values default to NA and are written to the reply after each characteristic
			    // is seen, so the last write carries the CMSTCD value id and PUROFSUP description
			    // if the agreement has them; an agreement with no characteristics writes neither
			    // field.
			    String cmstcd = "NA";
			    String purpose = "NA";
				ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				for( ServiceAgreementCharacteristic saChar : saChars ){
					if ("CMSTCD".equalsIgnoreCase(saChar.fetchIdCharacteristicType().getId().getIdValue().trim())){
						 cmstcd	= saChar.fetchCharacteristicValue().fetchIdCharacteristicValue();						
					}
					if ("PUROFSUP".equalsIgnoreCase(saChar.fetchIdCharacteristicType().getId().getIdValue().trim())){
						   purpose	= saChar.fetchCharacteristicValue().fetchLanguageDescription();						
					}
					rootElement.put(STRUCTURE.SUP_TYPE_CHAR_VAL,cmstcd);
					rootElement.put(STRUCTURE.PUR_SUP_CHAR_VAL,purpose);
				}		       
				
				ServiceAgreementServicePoints saSPs = sa.getServicePoints();
				// Every service point of the agreement is visited; each writes meter status and
				// voltages to the same single fields, so with several points the reply holds the
				// values written last.
				for( ServiceAgreementServicePoint saSP : saSPs ){
					ServicePoint sp = saSP.getServicePoint();
					//Extracting Meter Status
                    getMeterStatus(sp);
					
					ServicePointCharacteristics spChars = sp.getCharacteristics();
					for( ServicePointCharacteristic spChar: spChars ){
						if("VOLTAGE".equalsIgnoreCase(spChar.fetchIdCharacteristicType().getId().getIdValue().trim())){
							rootElement.put(STRUCTURE.SUP_VOLT_CHAR_VAL,spChar.fetchCharacteristicValue().fetchLanguageDescription());
						}
						if("MTRVOLT".equalsIgnoreCase(spChar.fetchIdCharacteristicType().getId().getIdValue().trim())){
							rootElement.put(STRUCTURE.METER_VOLT_VAL,spChar.fetchCharacteristicValue().fetchLanguageDescription());
						}
					}
				}		
				}
				
				// Extracting Security & Deposit  Details
				
				 if( sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DEP") ||
						 sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DEP") ||
						 sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DEP")	||
					     sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DEP")){
					// Any of the four deposit agreement types writes its total amount to bill;
					// later matching agreements write to the same field.
					rootElement.put(STRUCTURE.TOT_TO_BILL_AMT, sa.getTotalAmountToBill());
				}
		}
	}
	
	// Extracting Customer Status Details
	public void getCustStatus(){		
		// A missing bill-after date, or one on or before today's date, means the account is LIVE;
		// a date after today, such as tomorrow, gives BILLING STOPPED; NA is reached only if
		// neither comparison holds.
		if( isNull(account.getBillAfter()) || account.getBillAfter().equals("") ||
				 account.getBillAfter().isSameOrBefore(getSystemDateTime().getDate())){
			rootElement.put(STRUCTURE.CUST_STATUS,"LIVE");
		}else if(account.getBillAfter().isAfter(getSystemDateTime().getDate())){
			rootElement.put(STRUCTURE.CUST_STATUS,"BILLING STOPPED");
		}else{
			rootElement.put(STRUCTURE.CUST_STATUS,"NA");
		}

	}
	
	// Extracting meter status details from service point.
	public void getMeterStatus(ServicePoint sp){
		// The three entities are joined from service point history to meter configuration to
		// meter, and a null removal date keeps only meters still installed; each row is an array
		// in from-clause order, so index 2 is the Meter.
		Query<Object[]> extractMeterStatus = createQuery(
				"from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr  where spMtrHist.servicePoint=:sp  and mtrCfg.id = spMtrHist.meterConfiguration.id  and mtrCfg.meter.id=mtr.id  and spMtrHist.removalDateTime is null ");
		
		extractMeterStatus.bindEntity("sp", sp);
		
		List<Object[]> lst = extractMeterStatus.list();
		if (!isNull(lst) && (lst.size() > 0)) {
			
			// When several installed meters match, only the first row returned is used.
			Object[] obj = lst.get(0);
			
			Meter meterStatus=(Meter) obj[2];
			String mtrStatus = meterStatus.getMeterStatus().getLookupValue().getValueName() ;

			rootElement.put(STRUCTURE.METER_STATUS_INFO,mtrStatus);
		}else{
			// With no installed meter, METER_STATUS_INFO is left unwritten and only the account
			// and service point ids are logged.
			logger.info(" ****************** The meter status list size is zero for account ID :  "+ account.getId()+ "  and Service Point  : " + sp.getId().getIdValue() + "  . ****************** " );
		}


	}

}
