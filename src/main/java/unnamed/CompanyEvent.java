package unnamed;

/**
 * Posted once a company account is bound; the credit card screens close on it.
 */
public class CompanyEvent {
}
