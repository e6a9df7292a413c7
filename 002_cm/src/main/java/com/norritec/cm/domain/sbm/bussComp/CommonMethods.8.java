package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.serviceAgreementType.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

// Helpers that look up account characteristics, validate dates, run SQL lookups for CIS data,
// and group an account's service agreements by type into maps and comma-separated id lists.
public class CommonMethods extends
		GenericBusinessComponent {

	private static Logger logger = LoggerFactory
			.getLogger(CommonMethods.class);

	/**
	 * Returns the first characteristic whose type id, trimmed and compared without case, is
	 * LTPSSC, or null if the account has none. Because the characteristics come from a Set, which
	 * match is found first follows the set's iteration order.
	 */
	public AccountCharacteristic getCharTypeCd(String acctId) {
		AccountCharacteristic actchar = null;
		Account_Id acct_id = new Account_Id(acctId);
		Set<AccountCharacteristic> acctCharSet = ((Account) acct_id
				.getEntity()).getCharacteristics().asSet();
		for (AccountCharacteristic acctChar : acctCharSet) {
			if (acctChar.getId().getCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase("LTPSSC")) {
				actchar = acctChar;
				break;
			}
		}
		return actchar;
	}

	/**
	 * Treats the last four characters as a year and caps it at 2050. For example, "12/31/2099"
	 * becomes "12/31/2050", and "01/05/2030" is returned unchanged. Null or blank input, or a tail
	 * that is not numeric, returns "".
	 */
	public String validateDt(String inputDate) {
		if (notNull(inputDate) && notBlank(inputDate)) {
			try {
				int year = Integer.valueOf(inputDate.trim().substring(
						inputDate.length() - 4, inputDate.trim().length()));
				if (year <= 2050)
					return inputDate;
				else
					return new StringBuilder(inputDate.trim().substring(0,
							inputDate.length() - 4)).append("2050").toString();

			} catch (Exception e) {
				logger.error(new StringBuilder(
						"Exception from validateDt Function: ").append(
						e.getMessage()).toString());
			}
		}
		return "";
	}

	/**
	 * Returns the division of one account that has a non-blank bill cycle code; rownum = 1 limits
	 * the result to a single row. Returns null when no such account exists or the query fails.
	 */
	public String getCisDivision() {
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		query.append(" Select cis_division from cisadm.ci_acct where trim(bill_cyc_cd) is not null and rownum =1");

		try {
			preparedStatement = createPreparedStatement(query.toString());
			SQLResultRow row = (SQLResultRow) preparedStatement
					.firstRow();

			if (notNull(row)) {
				return row.get("CIS_DIVISION").toString();
			}

		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Exception from getCisDivision() Function: ").append(
					e.getLocalizedMessage()).toString());
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return null;
	}

	/**
	 * Returns the id of the first extract row for the account. Returns null when there are no rows
	 * or the query throws.
	 */
	public CmSbmExtr_Id checkDataSbmExtrTab(Account_Id acctId) {
		CmSbmExtr_Id cmSbmExtr_Id = null;
		StringBuffer query = new StringBuffer();
		query.append("From CmSbmExtr extr where ");
		query.append("extr.accountId = :accountId  ");

		try {
			Query<CmSbmExtr> extractRows = createQuery(query.toString());
			extractRows.bindId("accountId", acctId);

			long listSize = extractRows.listSize();
			logger.info(new StringBuilder("***extractAccount.listSize: ")
					.append(listSize).toString());
			if (listSize > 0)
				cmSbmExtr_Id = ((CmSbmExtr) extractRows.firstRow()).getId();
		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Exception from checkDataSbmExtrTab() Function for acct_id ")
					.append(acctId).append(" exception is ").append(
							e.getLocalizedMessage()).toString());
		}
		return cmSbmExtr_Id;
	}

	/**
	 * Returns "" for null and for blank strings, and a trimmed copy for other strings. Any other
	 * object is returned as it is. A value is treated as a string when its class name contains
	 * "String".
	 */
	public Object CheckNullInsert(Object obj) {
		if (notNull(obj)) {
			if (obj.getClass().getName().contains("String")) {
				if (notBlank(((String) obj)))
					return ((String) obj).trim();
				else
					return "";
			}
			return obj;
		} else
			return "";

	}

	/**
	 * Groups the account's SAs by SA type code. The checks are not exclusive, so one SA can land
	 * in several groups. An "ACD-E" SA goes into ACD, ACD_EST_MTSA and ACD_E. Each group has a
	 * list and a string of quoted ids such as "'111' , '222'", which splitSaIds can read back. If
	 * an exception occurs, whatever was collected so far is still returned, and every key is
	 * always present.
	 */
	public WeakHashMap<String, Object> fetchServiceAgreements(Account_Id acctId) {
		ArrayList<ServiceAgreement> saSOP = null;
		ArrayList<ServiceAgreement> saFSA = null;
		ArrayList<ServiceAgreement> saLPS = null;
		ArrayList<ServiceAgreement> saFC = null;
		ArrayList<ServiceAgreement> saED = null;
		ArrayList<ServiceAgreement> saMTAX = null;
		ArrayList<ServiceAgreement> saACD = null, saEST = null;
		ArrayList<ServiceAgreement> saMtrSec = null;
		ArrayList<ServiceAgreement> saLPSSwitch = null; 
		ArrayList<ServiceAgreement> saEXC = null; 
		Query<ServiceAgreement> extractSA = null;

		// The keys are string literals, so they stay strongly reachable while this class is loaded
		// and the weak map does not drop entries on its own.
		WeakHashMap<String, Object> saListMap = new WeakHashMap<String, Object>();
		StringBuffer SOPSA = new StringBuffer();
		StringBuffer FSASA = new StringBuffer();
		StringBuffer LPSSA = new StringBuffer();
		StringBuffer LPSSwitchSA = new StringBuffer();
		StringBuffer FCSA = new StringBuffer();
		StringBuffer EDSA = new StringBuffer();
		StringBuffer MTAXSA = new StringBuffer();
		StringBuffer ACDSA = new StringBuffer();
		StringBuffer ESTSA = new StringBuffer();
		StringBuffer MTRSECSA = new StringBuffer();
		StringBuffer EXCSA = new StringBuffer();
		
		StringBuffer ACD_EST_MTSA = new StringBuffer();
		StringBuffer ACD_E_SA = new StringBuffer();
		StringBuffer EST_E_SA = new StringBuffer();
		StringBuffer MTSEC_E_SA = new StringBuffer();

		try {
			saSOP = new ArrayList<ServiceAgreement>();
			saFSA = new ArrayList<ServiceAgreement>();
			saLPS = new ArrayList<ServiceAgreement>();
			saFC = new ArrayList<ServiceAgreement>();
			saED = new ArrayList<ServiceAgreement>();
			saMTAX = new ArrayList<ServiceAgreement>();
			saACD = new ArrayList<ServiceAgreement>();
			saEST = new ArrayList<ServiceAgreement>();
			saMtrSec = new ArrayList<ServiceAgreement>();
			saLPSSwitch = new ArrayList<ServiceAgreement>();
			saEXC = new ArrayList<ServiceAgreement>();

			StringBuffer fetchSAQuery = new StringBuffer();
			fetchSAQuery.append(" From ServiceAgreement sa ");
			fetchSAQuery.append(" where sa.account = :acctId ");
			extractSA = createQuery(fetchSAQuery.toString());
			extractSA.bindId("acctId", acctId);

			Iterator<ServiceAgreement> saList = extractSA.list()
					.iterator();
			while (saList.hasNext()) {
				ServiceAgreement serviceAgreement = saList.next();
				// The prefix checks use the untrimmed type code, while the exact-match checks
				// further down trim it first.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("SOP")) {
					saSOP.add(serviceAgreement);
					if (SOPSA.length() == 0)
						SOPSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						SOPSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("FSA")) {
					saFSA.add(serviceAgreement);
					if (FSASA.length() == 0)
						FSASA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						FSASA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("LPS")) {
					saLPS.add(serviceAgreement);
					// Late payment charge SA types also go into the switch list
					ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(serviceAgreement.getAccount().getDivisionId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim());
					if((((ServiceAgreementType) serviceAgreementType_Id.getEntity()).getIsLatePaymentCharge()).isTrue()) {
						saLPSSwitch.add(serviceAgreement);
					}
					if (LPSSA.length() == 0)
						LPSSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						LPSSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					if (LPSSwitchSA.length() == 0)
						LPSSwitchSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						LPSSwitchSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("FC")) {
					saFC.add(serviceAgreement);
					if (FCSA.length() == 0)
						FCSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						FCSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("ED")) {
					saED.add(serviceAgreement);
					if (EDSA.length() == 0)
						EDSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EDSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				// MT-S-E and MT-S-NE are excluded here and collected in the MTRSEC group instead.
				// Every other type starting with "MT" goes to the MT group.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("MT")
						&& !("MT-S-E".equals(serviceAgreement
								.getServiceAgreementType().fetchIdSaType()
								.trim()) || "MT-S-NE"
								.equals(serviceAgreement
										.getServiceAgreementType()
										.fetchIdSaType().trim()))) {
					saMTAX.add(serviceAgreement);
					if (MTAXSA.length() == 0)
						MTAXSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTAXSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}

				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("ACD")) {
					saACD.add(serviceAgreement);
					if (ACDSA.length() == 0)
						ACDSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACDSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("EST")) {
					saEST.add(serviceAgreement);
					if (ESTSA.length() == 0)
						ESTSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ESTSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("EXC")) {
					saEXC.add(serviceAgreement);
					if (EXCSA.length() == 0)
						EXCSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EXCSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("MT-S-E")
						|| serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("MT-S-NE")) {
					saMtrSec.add(serviceAgreement);
					if (MTRSECSA.length() == 0)
						MTRSECSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTRSECSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				// This combined list takes only the exact codes ACD-E, EST-E and MT-S-E. The three
				// lists below hold each of those codes separately.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("ACD-E")
						|| serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("EST-E")
					|| serviceAgreement.getServiceAgreementType()
					.fetchIdSaType().trim().equals("MT-S-E")) {
					if (ACD_EST_MTSA.length() == 0)
						ACD_EST_MTSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACD_EST_MTSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("ACD-E")){
					if (ACD_E_SA.length() == 0)
						ACD_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACD_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("EST-E")){
					if (EST_E_SA.length() == 0)
						EST_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EST_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}

				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("MT-S-E")){
					if (MTSEC_E_SA.length() == 0)
						MTSEC_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTSEC_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
			}

		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Error from fetchServiceAgreements function for acct_id: ")
					.append(acctId).append(" exception is: ").append(
							e.getLocalizedMessage()).toString());
		} finally {
			// Only the query reference is cleared. The lists and strings built so far are still
			// put in the map below.
			extractSA = null;
		}
		saListMap.put("SOP", saSOP);
		saListMap.put("FSA", saFSA);
		saListMap.put("LPS", saLPS);
		saListMap.put("FC", saFC);
		saListMap.put("ED", saED);
		saListMap.put("MT", saMTAX);
		saListMap.put("EST", saEST);
		saListMap.put("ACD", saACD);
		saListMap.put("MTRSEC", saMtrSec);
		saListMap.put("LPSSWITCH", saLPSSwitch); 
		saListMap.put("EXC", saEXC); 

		saListMap.put("SOP_SA_COMMA_SEPERATED", SOPSA.toString());
		saListMap.put("FSA_SA_COMMA_SEPERATED", FSASA.toString());
		saListMap.put("LPS_SA_COMMA_SEPERATED", LPSSA.toString());
		saListMap.put("FC_SA_COMMA_SEPERATED", FCSA.toString());
		saListMap.put("ED_SA_COMMA_SEPERATED", EDSA.toString());
		saListMap.put("MTAX_SA_COMMA_SEPERATED", MTAXSA.toString());
		saListMap.put("ACD_SA_COMMA_SEPERATED", ACDSA.toString());
		saListMap.put("EST_SA_COMMA_SEPERATED", ESTSA.toString());
		saListMap.put("MTRSEC_SA_COMMA_SEPERATED", MTRSECSA.toString());
		saListMap.put("LPSSwitch_SA_COMMA_SEPERATED", LPSSwitchSA.toString());
		saListMap.put("EXC_SA_COMMA_SEPERATED", EXCSA.toString());

		saListMap.put("ACD_EST_MTSA_SA_COMMA_SEPERATED", ACD_EST_MTSA.toString());
		saListMap.put("ACD_E_SA_COMMA_SEPERATED", ACD_E_SA.toString());
		saListMap.put("EST_E_SA_COMMA_SEPERATED", EST_E_SA.toString());
		saListMap.put("MTSEC_E_SA_COMMA_SEPERATED", MTSEC_E_SA.toString());
		return saListMap;
	}

	/**
	 * Rows are ordered by version descending, so the value with the highest version is returned.
	 * Returns "" when there is no row for that SP and geo type, or on error.
	 */
	public String fetchSpGeoDetails(ServicePoint_Id spId, String geoTypeCd) {
		
		logger.info(new StringBuilder("fetchSpGeoDetails(").append(spId)
				.append(",").append(geoTypeCd).append(")").toString());
		
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		query.append(" Select g.geo_val, g.version from cisadm.ci_sp_geo g where g.geo_type_cd= ");
		query.append(" :geoTypeCd ");
		query.append(" and g.sp_id = ");
		query.append(" :spId ");
		query.append(" order by g.VERSION desc ");
		try
        {
            preparedStatement = createPreparedStatement(query.toString());
            // The third argument names the field whose type the bound value takes.
            preparedStatement.bindString("geoTypeCd", geoTypeCd, "GEO_TYPE_CD");
            preparedStatement.bindId("spId", spId);
            SQLResultRow row = (SQLResultRow)preparedStatement.firstRow();
            if(notNull(row))
			{
				return row.get("GEO_VAL").toString();	
		    }
        }
		catch (Exception e)
		{
			logger.error(new StringBuilder(
					"Exception from fetchSpGeoDetails() Function: ").append(
					e.getLocalizedMessage()).append("++++ For sp_id: ").append(spId).toString());
		} finally {
            if(notNull(preparedStatement))
                preparedStatement.close();
        }
		return "";
	}

	/**
	 * Sums the adjustment amounts for the given SAs. Only adjustments with status 30 or 50, FT
	 * type AD or AX, a blank bill_id, and a parent other than DEPOSINT and TDSINT are counted.
	 * Returns "0" when the input is null, blank or has no ids, when no row comes back, and on any
	 * exception.
	 */
	public String fetchAdjustment(String saIDs) {
		logger.info(new StringBuilder("fetchAdjustment(").append(saIDs)
				.append(")").toString());
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		// Stays "0" unless a row is read. nvl in the query also gives 0 when nothing matches.
		String fetchedAmount = "0";
		fetchQuery
				.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		// Parses the same "'id' , 'id'" format that fetchServiceAgreements produces. Each id gets
		// its own bind name, saId0, saId1 and so on, so the placeholders built here and the
		// bindString calls below must use the same index order.
		List<String> saIdList = splitSaIds(saIDs);
		for (int i = 0; i < saIdList.size(); i++) {
			if (i > 0)
				fetchQuery.append(" , ");
			fetchQuery.append(":saId").append(i);
		}
		fetchQuery
				.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id not in('DEPOSINT','TDSINT') ");
					
		if (notNull(saIDs) && notBlank(saIDs)) {
			try {
				// With an empty list the query text would be "in (  )". The statement is only
				// prepared when there is at least one id, so that text never runs.
				if (notBlank(saIDs.trim()) && !saIdList.isEmpty()) {
					preparedStatement = createPreparedStatement(fetchQuery
							.toString());
					for (int i = 0; i < saIdList.size(); i++) {
						preparedStatement.bindString("saId" + i,
								saIdList.get(i), "SA_ID");
					}
					SQLResultRow row = (SQLResultRow) preparedStatement
							.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();
				}
			} catch (Exception e) {
				logger.error(new StringBuilder(
						"Exception from fetchAdjustment() Function: ").append(
						e.getLocalizedMessage()).append("++++ For saIDs: ").append(saIDs).toString());
			} finally {
				if (notNull(preparedStatement))
					preparedStatement.close();
			}
		}
		return fetchedAmount;
	}

	/**
	 * Splits on commas, trims each part and strips one pair of surrounding single quotes. Empty
	 * parts are dropped. For example, "'123' , '456' ," gives [123, 456], and null gives an empty
	 * list.
	 */
	private List<String> splitSaIds(String saIDs) {
		List<String> ids = new ArrayList<String>();
		if (saIDs == null)
			return ids;
		for (String part : saIDs.split(",")) {
			String id = part.trim();
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'"))
				id = id.substring(1, id.length() - 1).trim();
			if (id.length() > 0)
				ids.add(id);
		}
		return ids;
	}

}
