/*
 * Computes consumption as the current meter reading minus the last nonzero register reading
 * recorded on a given read date. change takes the SA list, the date from DATA_TYPE and the current
 * reading from METER_READ_TLBL. It queries register readings for the first SA that has any on that
 * date and stores the difference in readingUnit and the shared root element. read then returns
 * root with that value, so the result reflects the most recent change.
 */
package com.norritec.cm.domain.billing.billCalcService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.List;

public class CmGetPreviousBill extends CmGetPreviousBill_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmGetPreviousBill.class);
	PreparedStatement  prepareStatement = null;
	String sqlToGetRegisterAmount = new String();	
	private String saId = null;
	private String date = null;
	/**
	 * readingUnit holds the value computed by this instance's last change, or null before any
	 * change has run or when no consumption could be computed.
	 */
	private String  readingUnit = null;
	
	/**
	 * root is kept across calls: change writes the result into it and read returns it.
	 */
	DataElement root = new DataElement();
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		root.put(STRUCTURE.METER_READ_TLBL, readingUnit);
		return root;
	}
	
	@Override
protected void change(DataElement dataElement) throws ApplicationError {
		
		logger.info("Start Inside CmGetPreviousBill read(PageHeader pageHeader) at :"+new Timestamp(System.currentTimeMillis()));

		// DATA_TYPE carries the read date as text in yyyy-mm-dd form, matching the to_date format
		// in the query.
		ItemList<DataElement> list = dataElement.getList(STRUCTURE.list_SA_LIST.name);
		date = dataElement.get(STRUCTURE.DATA_TYPE);
		String currentReading = null;
		String previousReading = null;
		// Reset so that a value from an earlier change never carries into this one.
		readingUnit = null;
		currentReading = dataElement.get(STRUCTURE.METER_READ_TLBL);
		for(DataElement element: list) {
			
			saId =  element.get(STRUCTURE.list_SA_LIST.SA_ID);
			
			sqlToGetRegisterAmount = null;
			// Finds readings on meter reads taken on the given date for meter configurations still
			// installed, with REMOVAL_DTTM null, at the service points linked to the SA.
			sqlToGetRegisterAmount = " SELECT REG_READING FROM CI_REG_READ WHERE MR_ID IN "
                    + "(SELECT MR_ID FROM CI_MR WHERE READ_DTTM = to_date(:readDate, 'yyyy-mm-dd') AND MTR_CONFIG_ID IN "
                    + "(SELECT DISTINCT MTR_CONFIG_ID "
                    + "FROM CI_SP_MTR_HIST WHERE SP_ID IN (SELECT SP_ID FROM "
                    + "CI_SA_SP WHERE SA_ID=:saId) AND REMOVAL_DTTM IS NULL))";
			prepareStatement = createPreparedStatement(sqlToGetRegisterAmount);
			prepareStatement.bindString("readDate", date, "READ_DTTM");
			prepareStatement.bindString("saId", saId.trim(), "SA_ID");
			prepareStatement.execute();
			List<SQLResultRow> rowcases = prepareStatement.list();

			if (rowcases.size() > 0) {
			// "###.##" drops trailing zeros, so 120.0 formats as "120" and 0.0 as "0". The last
			// nonzero row wins. BigDecimal below accepts whole or decimal text.
			DecimalFormat df = new DecimalFormat("###.##");
			for (SQLResultRow row : rowcases) {
				String REG_READING =String.valueOf(df.format(Double.parseDouble(row.getString("REG_READING").trim())));
				if(!REG_READING.equalsIgnoreCase("0")) {
					previousReading = REG_READING;
				}
			}
			// The loop stops at the first SA that returns any rows, even if all of them were zero,
			// and later SAs are not queried. An empty SA list or no matching rows leaves
			// previousReading null.
			break;
			}
		}
		// If no nonzero reading is found, readingUnit stays null.
		if(notNull(previousReading)) {
			// For example, current 150 and previous 120 give 30. An equal or lower current reading
			// adds an error and leaves readingUnit null.
			if(new BigDecimal(currentReading).compareTo(new BigDecimal(previousReading))>0)
				readingUnit = new BigDecimal(currentReading).subtract(new BigDecimal(previousReading)).toString();
			else {
				logger.info("Current reading should be grater then previous reading ("+previousReading+").");
				// The error carries the previous reading so the message can show the value the
				// current reading must exceed.
				addError(InterfaceMessageRepository.currentMeterRead(previousReading));
			}
		}
		// root is set here as well as in read, and it holds null when no reading was found or the
		// comparison failed.
		root.put(STRUCTURE.METER_READ_TLBL, readingUnit);
		if (prepareStatement != null) {
			prepareStatement.close();
		}
		logger.info("End Inside CmGetPreviousBill read(PageHeader pageHeader) at :"+new Timestamp(System.currentTimeMillis()));

	}
	
	
	
}
