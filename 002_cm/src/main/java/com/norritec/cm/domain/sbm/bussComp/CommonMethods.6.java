package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.Premise;
import com.norritec.ccb.domain.customerinfo.premise.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers that read a payment total and the latest effective characteristic values of an account,
 * premise, service point or service agreement. Every method logs and swallows failures, so callers
 * get zero or a possibly partial map instead of an exception.
 */
public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * Returns the net of unbilled pay segments and pay cancellations across all service agreements
	 * of the account, excluding the SA types listed in the query, with the sign flipped. The
	 * result is an ICU BigDecimal, not java.math.BigDecimal. Zero comes back both when nothing
	 * matches and when the query fails, and the caller cannot tell the two apart.
	 */
	public BigDecimal fetchPaymentAmount(Account_Id account_Id) {
        BigDecimal paymentAfterLastBill = BigDecimal.ZERO;
        PreparedStatement extractPaymentsAfterPrevBill = null;
        StringBuffer query = new StringBuffer();
        try {
            query.append(" select sum(cur_amt) AMT ");
            query.append(" from ci_ft ft, ci_sa sa, ci_sa_type sat ");
            query.append(" where 1=1 ");
            // Pay cancellations are summed together with pay segments, so the total is a net
            // figure rather than gross payments.
            query.append(" and ft.ft_type_flg in (:ps, :px) ");
            // Only transactions not yet attached to a bill count. Trimming first lets a bill id of
            // only spaces match too, on databases that read an empty string as null.
            query.append(" and trim(ft.bill_id) is null ");
            query.append(" and ft.sa_id = sa.sa_id ");
            // The column is trimmed before the comparison so that padded type codes still match
            // these literals.
            query.append(" and trim(sat.sa_type_cd) not in ('ACD-NE', 'MT-S-NE', 'EST-NE') ");
            query.append(" and sa.sa_type_cd = sat.sa_type_cd ");
            query.append(" and sa.acct_id=:acct ");

            extractPaymentsAfterPrevBill = createPreparedStatement(query.toString());
            extractPaymentsAfterPrevBill.bindId("acct", account_Id);
            extractPaymentsAfterPrevBill.bindLookup("ps", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
            extractPaymentsAfterPrevBill.bindLookup("px", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
            // An aggregate with no GROUP BY returns one row even when no transaction matches. Its
            // AMT is then null, which the check below turns into zero.
            SQLResultRow paymentAfterLastBillRow = (SQLResultRow) extractPaymentsAfterPrevBill.firstRow();

            if (notNull(paymentAfterLastBillRow)) {
                // The summed amount is negated: a sum of -250.00 is returned as 250.00.
                paymentAfterLastBill = (paymentAfterLastBillRow.getBigDecimal("AMT") == null) ? BigDecimal.ZERO :
                        paymentAfterLastBillRow.getBigDecimal("AMT").negate();
            }
        } catch (RuntimeException e) {
            // After a failure the initial zero is returned, because the assignment above is the
            // last step in the try.
            logger.error(new StringBuilder("Exception from ").append("fetchPaymentAmount").append(" block for acct_id: ").
                    append( " ").append(account_Id.getIdValue()).append( " ").
                    append("Exception is ").append(e.getLocalizedMessage()).toString());
        } finally {
            // Closed in finally so the statement is released on the error path as well.
            if (notNull(extractPaymentsAfterPrevBill)) {
                extractPaymentsAfterPrevBill.close();
            }
        }
        return paymentAfterLastBill;
    }

	/**
	 * Returns, for each requested SA characteristic type, the value of its latest effective entry.
	 * Keys of charToBeFetchedMap are type codes without surrounding spaces, since codes read from
	 * the SA are trimmed. Each value names the key to use in the returned map. Types the SA lacks
	 * are absent from the result. If two types share one output name, the one that survives
	 * depends on hash map iteration order.
	 */
	public WeakHashMap<String, String> fetchDataFromSaChar(ServiceAgreement_Id serviceAgreementId, WeakHashMap<String, String> charToBeFetchedMap){

	    logger.info(new StringBuilder().append("fetchDataFromSaChar(").append(serviceAgreementId).append("charToBeFetchedMap").append(")").toString());
	    // Holds the latest entry seen so far for each requested type. Only the fetched values
	    // reach the returned map.
	    WeakHashMap<String, SbmBean> saCharMapTemp = new WeakHashMap<String, SbmBean>();
	    WeakHashMap<String, String> saCharMapReturn = new WeakHashMap<String, String>();
	    // 1. Iterate through SA characteristics.
        // 1.1 If char type is found in global map. continue.
        // 1.2 If char is not found in helper map. insert the key. and val.
        // 1.3 if char is found in map. check the effective date. compare and put the transient map value.
        // 2. Iterate through transient map. for each key populate the return map.
        // Return the map.

	    try {
	        ServiceAgreement sa = (ServiceAgreement) serviceAgreementId.getEntity();
	        Iterator<ServiceAgreementCharacteristic> saCharIterator = sa.getCharacteristics().iterator();
	        while(saCharIterator.hasNext()){
	            ServiceAgreementCharacteristic saChar = saCharIterator.next();
	            // Trimmed so that padded type codes match the caller's keys.
	            String characteristicType = saChar.fetchIdCharacteristicType().getId().getIdValue().trim();
	            if(charToBeFetchedMap.containsKey(characteristicType)){
	                if(saCharMapTemp.containsKey(characteristicType)){
	                    SbmBean sbmBeam = saCharMapTemp.get(characteristicType);
	                    // Only a strictly later effective date replaces the kept entry. On equal
	                    // dates the entry read first stays.
	                    if(saChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())){
	                        saCharMapTemp.remove(characteristicType);
	                        // Predefined types take their value from the characteristic value
	                        // field and all others from the ad hoc field. Either becomes the
	                        // fetched value used below.
	                        if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
	                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
	                        }else{
	                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
	                        }
	                    }
	                }else{
	                    if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                        }else{
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                        }
                    }
	            }//if charToBeFetchedMap.containsKey
	        }//While loop

	        for (Map.Entry<String, SbmBean> entry : saCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                // Values are trimmed here, unlike in the account, premise and service point
                // variants. A null fetched value throws and ends in the catch, leaving the map
                // only partly filled.
                saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
            }
	        return saCharMapReturn;
	    }catch(Exception e){
           logger.error( new StringBuilder().append("Exception from ").append("getSAChars").append(": ").append(e.getLocalizedMessage()).toString());
        }
	  // Reached only after an exception. The map holds whatever entries were added before the
	  // failure.
	  return saCharMapReturn;
}//Function


	/**
	 * Same selection as fetchDataFromSaChar, then filtered by type. RECONFLG and RECODAYS are
	 * returned only when their latest entry takes effect after lastBsegEndDate. CHCOUNT is always
	 * returned, and any other requested type never is.
	 */
	public WeakHashMap<String, String> fetchDataFromSaReconChar(ServiceAgreement_Id serviceAgreementId, WeakHashMap<String, String> charToBeFetchedMap, Date lastBsegEndDate){

	    logger.info(new StringBuilder().append("fetchDataFromSaReconChar(").append(serviceAgreementId).append(",").append("charToBeFetchedMap").append(",").append(lastBsegEndDate).append(")").toString());
        WeakHashMap<String, SbmBean> saCharMapTemp = new WeakHashMap<String, SbmBean>();
        WeakHashMap<String, String> saCharMapReturn = new WeakHashMap<String, String>();
        // 1. Iterate through SA characteristics.
        // 1.1 If char type is found in global map. continue.
        // 1.2 If char is not found in helper map. insert the key. and val.
        // 1.3 if char is found in map. check the effective date. compare and put the transient map value.
        // 2. Iterate through transient map. for each key populate the return map.
        // Return the map.

	    try {
            ServiceAgreement sa = (ServiceAgreement) serviceAgreementId.getEntity();
            Iterator<ServiceAgreementCharacteristic> saCharIterator = sa.getCharacteristics().iterator();
            while(saCharIterator.hasNext()){
                ServiceAgreementCharacteristic saChar = saCharIterator.next();
                String characteristicType = saChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                if(charToBeFetchedMap.containsKey(characteristicType)){
                    if(saCharMapTemp.containsKey(characteristicType)){
                        SbmBean sbmBeam = saCharMapTemp.get(characteristicType);
                        if(saChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())){
                            saCharMapTemp.remove(characteristicType);
                            if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                                saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                            }else{
                                saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                            }
                        }
                    }else{
                        if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                        }else{
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : saCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                /************************************************************************************************************
                 * 1. For RECONFLG characteristic type, populate return map only if the char effective date is after last BSEG end date
                 * 2. For RECODAYS characteristic type, populate return map only if the char effective date is after last BSEG end date
                 * 3. For CHCOUNT characteristic type, populate return map. No constraint here.
                 * ***********************************************************************************************************
                 *
                 */
                if(sbmBean.getCharType().trim().equalsIgnoreCase("RECONFLG") || sbmBean.getCharType().trim().equalsIgnoreCase("RECODAYS")){
                    // Strictly after, so an entry effective on lastBsegEndDate itself is left out.
                    // Only the latest entry is tested, so an older entry is never returned in its
                    // place.
                    if(sbmBean.getEffDt().isAfter(lastBsegEndDate)) {
                        saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
                    }
                }else if(sbmBean.getCharType().trim().equalsIgnoreCase("CHCOUNT")){
                    saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
                }
            }
            return saCharMapReturn;
        }catch(Exception e){
           logger.error( new StringBuilder().append("Exception from ").append("getSAChars").append(": ").append(e.getLocalizedMessage()).toString());
        }
      return saCharMapReturn;
    }//Function

    /**
     * Returns the latest effective value of each requested account characteristic type, keyed by
     * the caller's output name. Unlike the SA variants, this also handles foreign-key types and
     * returns values untrimmed. Keys must be given trimmed, as the codes read are trimmed.
     */
    public WeakHashMap<String, String> fetchDataFromAcctChar(Account_Id accountId, WeakHashMap<String, String> charToBeFetchedMap){

       WeakHashMap<String, SbmBean> acctCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> acctCharMapReturn = new WeakHashMap<String, String>();

        try {
            Account acct = (Account) accountId.getEntity();
            Iterator<AccountCharacteristic> acctCharIterator = acct.getCharacteristics().iterator();

            while (acctCharIterator.hasNext()) {
                AccountCharacteristic acctChar = acctCharIterator.next();
                String characteristicType = acctChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                // The flags separate the decision from the update. An existing entry is replaced
                // only by a strictly later effective date, and on a tie the entry read first
                // stays.
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (acctCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = acctCharMapTemp.get(characteristicType);
                        if (acctChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        acctCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (acctChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), acctChar.getCharacteristicValue(), " ", acctChar.getCharacteristicValue()));
                        } else if (acctChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), acctChar.getCharacteristicValueForeignKey1(), " ", acctChar.getCharacteristicValueForeignKey1()));
                        } else {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), " ", acctChar.getAdhocCharacteristicValue(), acctChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : acctCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                // Not trimmed, so fixed-width values keep their padding.
                acctCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return acctCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromAcctChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for acct_id ").append(accountId).toString());
        }
        return acctCharMapReturn;
    }//Function

    /**
     * Same selection as fetchDataFromAcctChar, applied to premise characteristics. Values are
     * returned untrimmed.
     */
    public WeakHashMap<String, String> fetchDataFromPremiseChar(Premise_Id premiseId, WeakHashMap<String, String> charToBeFetchedMap){

       WeakHashMap<String, SbmBean> premiseCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> premiseCharMapReturn = new WeakHashMap<String, String>();

        try {
            Premise premise = (Premise) premiseId.getEntity();
            Iterator<PremiseCharacteristic> premiseCharIterator = premise.getCharacteristics().iterator();

            while (premiseCharIterator.hasNext()) {
                PremiseCharacteristic premiseChar = premiseCharIterator.next();
                String characteristicType = premiseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (premiseCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = premiseCharMapTemp.get(characteristicType);
                        if (premiseChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        premiseCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (premiseChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), premiseChar.getCharacteristicValue(), " ", premiseChar.getCharacteristicValue()));
                        } else if (premiseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), premiseChar.getCharacteristicValueForeignKey1(), " ", premiseChar.getCharacteristicValueForeignKey1()));
                        } else {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), " ", premiseChar.getAdhocCharacteristicValue(), premiseChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : premiseCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                // Not trimmed, so fixed-width values keep their padding.
                premiseCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return premiseCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromPremiseChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for prem_id: ").append(premiseId).toString());
        }
        return premiseCharMapReturn;
    }//Function

    /**
     * Same selection as fetchDataFromAcctChar, applied to service point characteristics. Values
     * are returned untrimmed.
     */
    public WeakHashMap<String, String> fetchDataFromServicePointChar(ServicePoint_Id spId, WeakHashMap<String, String> charToBeFetchedMap){

       WeakHashMap<String, SbmBean> spCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> spCharMapReturn = new WeakHashMap<String, String>();

        try {
            ServicePoint sp = (ServicePoint) spId.getEntity();
            Iterator<ServicePointCharacteristic> spCharIterator = sp.getCharacteristics().iterator();

            while (spCharIterator.hasNext()) {
                ServicePointCharacteristic spChar = spCharIterator.next();
                String characteristicType = spChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (spCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = spCharMapTemp.get(characteristicType);
                        if (spChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        spCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (spChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), spChar.getCharacteristicValue(), " ", spChar.getCharacteristicValue()));
                        } else if (spChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), spChar.getCharacteristicValueForeignKey1(), " ", spChar.getCharacteristicValueForeignKey1()));
                        } else {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), " ", spChar.getAdhocCharacteristicValue(), spChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : spCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                spCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return spCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromPremiseChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for prem_id: ").append(spId).toString());
        }
        return spCharMapReturn;
    }//Function
}
