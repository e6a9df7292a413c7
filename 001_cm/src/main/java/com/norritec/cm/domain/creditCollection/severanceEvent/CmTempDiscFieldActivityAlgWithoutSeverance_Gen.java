package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * The getters are final so subclasses cannot change which slot backs which parameter name.
 */
public abstract class CmTempDiscFieldActivityAlgWithoutSeverance_Gen extends AbstractAlgorithmComponent implements CmTempDiscFieldActivityAlgWithoutSeverance {

  public CmTempDiscFieldActivityAlgWithoutSeverance_Gen() {
  }

  /**
   * The parameter 0: servicePointType1
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType1() {
    // Positions are fixed. Service point types sit at even slots 0 to 14, and each field activity
    // type takes the next odd slot. For example, pair 3 is read from slots 4 and 5.
    String result = getSoftParameter(0);

    // Only null counts as missing here. A non-null value is passed through unchanged.
    if (result == null) {
      reportRequiredParameter("servicePointType1", 0);
    }
    
    // If reportRequiredParameter returns normally, this returns null, so callers must not assume a
    // value.
    return result;
  }

  /**
   * The parameter 1: fieldActivityType1
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType1() {
    String result = getSoftParameter(1);

    if (result == null) {
      reportRequiredParameter("fieldActivityType1", 1);
    }
    
    return result;
  }

  /**
   * The parameter 2: servicePointType2
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType2() {
    String result = getSoftParameter(2);

    if (result == null) {
      reportRequiredParameter("servicePointType2", 2);
    }
    
    return result;
  }

  /**
   * The parameter 3: fieldActivityType2
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType2() {
    String result = getSoftParameter(3);

    if (result == null) {
      reportRequiredParameter("fieldActivityType2", 3);
    }
    
    return result;
  }

  /**
   * The parameter 4: servicePointType3
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType3() {
    String result = getSoftParameter(4);

    if (result == null) {
      reportRequiredParameter("servicePointType3", 4);
    }
    
    return result;
  }

  /**
   * The parameter 5: fieldActivityType3
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType3() {
    String result = getSoftParameter(5);

    if (result == null) {
      reportRequiredParameter("fieldActivityType3", 5);
    }
    
    return result;
  }

  /**
   * The parameter 6: servicePointType4
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType4() {
    String result = getSoftParameter(6);

    if (result == null) {
      reportRequiredParameter("servicePointType4", 6);
    }
    
    return result;
  }

  /**
   * The parameter 7: fieldActivityType4
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType4() {
    String result = getSoftParameter(7);

    if (result == null) {
      reportRequiredParameter("fieldActivityType4", 7);
    }
    
    return result;
  }

  /**
   * The parameter 8: servicePointType5
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType5() {
    String result = getSoftParameter(8);

    if (result == null) {
      reportRequiredParameter("servicePointType5", 8);
    }
    
    return result;
  }

  /**
   * The parameter 9: fieldActivityType5
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType5() {
    String result = getSoftParameter(9);

    if (result == null) {
      reportRequiredParameter("fieldActivityType5", 9);
    }
    
    return result;
  }

  /**
   * The parameter 10: servicePointType6
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType6() {
    String result = getSoftParameter(10);

    if (result == null) {
      reportRequiredParameter("servicePointType6", 10);
    }
    
    return result;
  }

  /**
   * The parameter 11: fieldActivityType6
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType6() {
    String result = getSoftParameter(11);

    if (result == null) {
      reportRequiredParameter("fieldActivityType6", 11);
    }
    
    return result;
  }

  /**
   * The parameter 12: servicePointType7
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType7() {
    String result = getSoftParameter(12);

    if (result == null) {
      reportRequiredParameter("servicePointType7", 12);
    }
    
    return result;
  }

  /**
   * The parameter 13: fieldActivityType7
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType7() {
    String result = getSoftParameter(13);

    if (result == null) {
      reportRequiredParameter("fieldActivityType7", 13);
    }
    
    return result;
  }

  /**
   * The parameter 14: servicePointType8
   * <p>Service Point Type Code
   */
  
  public final String getServicePointType8() {
    String result = getSoftParameter(14);

    if (result == null) {
      reportRequiredParameter("servicePointType8", 14);
    }
    
    return result;
  }

  /**
   * The parameter 15: fieldActivityType8
   * <p>Field Activity Type Code
   */
  
  public final String getFieldActivityType8() {
    String result = getSoftParameter(15);

    if (result == null) {
      reportRequiredParameter("fieldActivityType8", 15);
    }
    
    return result;
  }

  /**
   * The parameter 16: scheduledDay
   * <p>Scheduled Day
   */
  
  public final BigInteger getScheduledDay() {
    // Slots 16 and 17 are read through the integer accessor, unlike the string slots 0 to 15.
    BigInteger result = getIntegerSoftParameter(16);

    if (result == null) {
      reportRequiredParameter("scheduledDay", 16);
    }
    
    return result;
  }

  /**
   * The parameter 17: eventSequenceNumber
   * <p>Event Sequence Number
   */
  
  public final BigInteger getEventSequenceNumber() {
    // Same null handling as the other getters: a missing value is reported with its name and slot
    // 17.
    BigInteger result = getIntegerSoftParameter(17);

    if (result == null) {
      reportRequiredParameter("eventSequenceNumber", 17);
    }
    
    return result;
  }

  /**
   * Reading every getter forces the required check on all eighteen positions, so a missing
   * parameter is reported here rather than on first use.
   */
  @Override
  protected final void validateParameterTypes() {
    // The calls follow positions 0 to 17 in order. Adding a parameter means adding its getter
    // here, or it is never checked.
    getServicePointType1();
    getFieldActivityType1();
    getServicePointType2();
    getFieldActivityType2();
    getServicePointType3();
    getFieldActivityType3();
    getServicePointType4();
    getFieldActivityType4();
    getServicePointType5();
    getFieldActivityType5();
    getServicePointType6();
    getFieldActivityType6();
    getServicePointType7();
    getFieldActivityType7();
    getServicePointType8();
    getFieldActivityType8();
    getScheduledDay();
    getEventSequenceNumber();

  }

}
