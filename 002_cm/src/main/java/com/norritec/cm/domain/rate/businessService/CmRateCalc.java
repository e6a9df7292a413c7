/*
 * Computes a rate calculation for one fixed rate schedule and revenue class from the page header's
 * start date, end date, kWh reading and load figure, and returns the charges as a header-and-lines
 * structure. read first checks the date range against the system date and a fixed tariff effective
 * date; if a check fails it returns only a REMARK. Otherwise it builds a CM-RATE-CAL XML request
 * and runs it through BusinessServiceDispatcher. It then copies each returned calcHdr and its
 * calcLines into the CALC_HDR and CALC_LINES lists. getSumOfCharges totals the selected line
 * amounts of each header into that header's CALC_AMT.
 */
package com.norritec.cm.domain.rate.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Supplies the read step of the query page; the list hooks it relies on come from CmRateCalc_Gen.
 */
public class CmRateCalc extends CmRateCalc_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmRateCalc.class);

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		String billSeq = null;
		String calcAmount = null;
		String descBill = null;
		BigDecimal kwWssLoad = null;
		BigDecimal kwhRead = null;
		Date effDate = null;
		Date accountingDt = null;
		Date startDate = null;
		Date endDt = null;
		Date userStartDt = null;
		String rClass = null;
		String rcSEQ = null;
		String rsCd = null;
		List calLines = null;
		BigDecimal sumCalcAmount = BigDecimal.ZERO;
		// Holds the amount strings of the current header's counted lines; it is cleared at the
		// start of each header so totals never carry over from one header to the next.
		List<String> totCalcAmtList = new ArrayList<String>();

		DataElement root = new DataElement();

		// The start date, end date and both quantities come from the input header fields declared
		// in STRUCTURE.HEADER.
		startDate = getInputHeader().get(STRUCTURE.HEADER.START_DT);
		String effectiveDt = "2022-04-01";
		DateFormat formate = new DateFormat("yyyy-MM-dd");
		try {
			effDate = formate.parseDate(effectiveDt);
			logger.info("effective Date******* " + effDate);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}

		endDt = getInputHeader().get(STRUCTURE.HEADER.END_DT);
		logger.info("End Date******* " + endDt);
		kwhRead = getInputHeader().get(STRUCTURE.HEADER.KWH_READ);
		logger.info("*** KWH READ= " + kwhRead);
		kwWssLoad = getInputHeader().get(STRUCTURE.HEADER.KW_WSS_LOAD);
		logger.info("*** KW WSS LOAD= " + kwWssLoad);
		rsCd = "DSKW-SPW";
		logger.info("*** RS CODE= " + rsCd);
		rClass = "R";
		logger.info("*** Revenue Class= " + rClass);
		// The accounting date is the current system date, so the same input can pass the
		// future-date check on one day and fail it on an earlier one.
		accountingDt = this.getSystemDateTime().getDate();
		logger.info("*** Accounting Date= " + accountingDt);
		userStartDt = startDate;
		logger.info("*** UserStart Date= " + userStartDt);

		String uomCD = "KWH";
		String sqiCD = "LOAD-MMC";

		// the end date must not lie after the current system date
		if (endDt.isAfter(accountingDt))
		{
			logger.info("***Rate cannot be calculated after current System Date ***");
			// Returning here leaves the CALC_HDR list absent, so the caller sees only REMARK and
			// the dispatcher is never called.
			root.put(STRUCTURE.REMARK, "End Date can not be Future Date.");
			return root;
		}

		// the start date must not lie before the tariff effective date
		if (startDate.isBefore(effDate))
		{
			logger.info("***Rate cannot be calculated before 01-04-2022 ***");
			root.put(STRUCTURE.REMARK, "Date should be greater and equal to latest tariff effective date i.e 01/04/2022.");
			return root;
		}

		// The request holds the rate schedule, revenue class and four dates as text, then two
		// regRead entries: one keyed by unit of measure carrying the kWh reading, one keyed by the
		// SQI code carrying the load.
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CM-RATE-CAL");
		root1.addElement("rsCd").addText(rsCd);
		root1.addElement("revClCd").addText(rClass);
		root1.addElement("accountingDt").addText(accountingDt.toString().trim());
		root1.addElement("startDt").addText(startDate.toString().trim());
		root1.addElement("endDt").addText(endDt.toString().trim());
		root1.addElement("userStartDt").addText(userStartDt.toString().trim());
		Element callineList = root1.addElement("regRead");
		callineList.addElement("uomCd").addText(uomCD);
		logger.info("@@@@@@@ unt of measure =" + uomCD);

		callineList.addElement("msrQty").addText(kwhRead.toString().trim());
		logger.info("@@@@@@@ kwhRead =" + kwhRead);

		Element callineList1 = root1.addElement("regRead");
		callineList1.addElement("sqiCd").addText(sqiCD);
		logger.info("@@@@@@@ sqi Index =" + sqiCD);

		callineList1.addElement("msrQty").addText(kwWssLoad.toString().trim());
		logger.info("@@@@@@@ kwWssLoad =" + kwWssLoad);
		// The calcHdr children of the reply document each become one CALC_HDR row, in reply order.
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		ItemList<DataElement> calcHdr = root.newList(STRUCTURE.list_CALC_HDR.name);
		List calHdr = rootResult.elements("calcHdr");

		for (Iterator resitr = calHdr.iterator(); resitr.hasNext();) {

			Element resultRoot = (Element) resitr.next();
			DataElement calHdrElement = calcHdr.newDataElement();
			// Each child read through element(...) must exist in the reply; dom4j returns null for
			// an absent element, and getData on it throws.
			String hdrSeq = resultRoot.element("headerSeq").getData().toString();
			logger.info("*** Header Sequence =" + hdrSeq);

			String hdrRSCDE = resultRoot.element("hdrRsCd").getData().toString();
			logger.info("*** Header RS CODE =" + hdrRSCDE);

			String hdrDescBill = resultRoot.element("descrOnBill").getData().toString();
			logger.info("*** header Description on Bill =" + hdrDescBill);

			String hdrStrtDt = resultRoot.element("startDt").getData().toString();
			logger.info("*** header Start Date =" + hdrStrtDt);

			String hdrendDt = resultRoot.element("endDt").getData().toString();
			logger.info("*** header End Date =" + hdrendDt);

			// HEADER_SEQ is parsed as a BigInteger, so a sequence such as "1.0" throws
			// NumberFormatException.
			calHdrElement.put(STRUCTURE.list_CALC_HDR.HEADER_SEQ, new BigInteger(hdrSeq));
			logger.info("***HEADER_SEQ populated::" + new BigInteger(hdrSeq));

			// The header row takes the caller's input dates and the fixed effective date; the
			// startDt and endDt read from the reply are only logged.
			calHdrElement.put(STRUCTURE.list_CALC_HDR.START_DT, startDate);
			logger.info("***START_DT populated::" + startDate);

			calHdrElement.put(STRUCTURE.list_CALC_HDR.END_DT, endDt);
			logger.info("***END_DT populated::" + endDt);

			calHdrElement.put(STRUCTURE.list_CALC_HDR.EFFDT, effDate);
			logger.info("***EFFDT populated::" + effDate);

			calHdrElement.put(STRUCTURE.list_CALC_HDR.HDR_RS_CDE, hdrRSCDE);
			logger.info("***HDR_RS_CDE populated::" + hdrRSCDE);

			calHdrElement.put(STRUCTURE.list_CALC_HDR.DESCR_ON_BILL, hdrDescBill);
			logger.info("***DESCR_ON_BILL populated::" + hdrDescBill);

			ItemList<DataElement> calLine = calHdrElement.newList(STRUCTURE.list_CALC_LINES.name);
			totCalcAmtList.clear();

			calLines = resultRoot.elements("calcLines");

			for (Iterator calLinesitr = calLines.iterator(); calLinesitr.hasNext();) {
				Element calLresult = (Element) calLinesitr.next();
				DataElement calLineElement = calLine.newDataElement();
				rcSEQ = calLresult.element("rcSeq").getData().toString();
				logger.info("***RC Sequence =" + rcSEQ);

				descBill = calLresult.element("descOnBill").getData().toString();
				logger.info("***description on Bill =" + descBill);

				billSeq = calLresult.element("billSq").getData().toString();
				logger.info("***Sequence on Bill =" + billSeq);

				calcAmount = calLresult.element("calcAmount").getData().toString();
				logger.info("***calcAmount on Bill =" + calcAmount);

				// only these rate component sequences count towards the total
				if ("3100".equalsIgnoreCase(rcSEQ) || "6100".equalsIgnoreCase(rcSEQ)
						|| "7000".equalsIgnoreCase(rcSEQ) || "4000".equalsIgnoreCase(rcSEQ)) {

					// Amounts stay strings until summed. For example, lines with rcSeq 3100 at
					// "120.50" and 4000 at "30.25" add up to 150.75. A line with any other rcSeq
					// still appears in CALC_LINES but is left out of the total.
					totCalcAmtList.add(calcAmount);
					logger.info("***calcAmount on Bill =" + totCalcAmtList);

				}

				calLineElement.put(STRUCTURE.list_CALC_LINES.DESCR_ON_BILL, descBill);
				// The bill sequence is parsed as a decimal for the BigDecimal BILL_SQ field, and
				// CALC_AMOUNT is Money built from the reply's text.
				calLineElement.put(STRUCTURE.list_CALC_LINES.BILL_SQ, new BigDecimal(billSeq));
				calLineElement.put(STRUCTURE.list_CALC_LINES.CALC_AMOUNT, new Money(calcAmount));

			}

			// When no line of a header has a counted rcSeq, the list is empty and CALC_AMT becomes
			// zero.
			sumCalcAmount = getSumOfCharges(totCalcAmtList);
			calHdrElement.put(STRUCTURE.list_CALC_HDR.CALC_AMT, new Money(sumCalcAmount));
			logger.info("@@@@@@Total Calculated Amount::@@@@@@@@@@@@@" + sumCalcAmount);
		}

		logger.info("***return root" + root);
		return root;
	}

	/**
	 * Adds the strings as ICU BigDecimal values starting from zero. An empty list gives 0, and one
	 * string that isn't a number throws NumberFormatException, which aborts the whole read.
	 */
	private BigDecimal getSumOfCharges(List<String> totCalcAmtList) {
		BigDecimal sum = BigDecimal.ZERO;
		for (String charge : totCalcAmtList) {
			BigDecimal val = new BigDecimal(charge);
			sum = sum.add(val);

		}
		return sum;
	}

}
