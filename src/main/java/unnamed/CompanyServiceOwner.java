package unnamed;

/**
 * Owner of the company service dialog, handed to its button listeners.
 */
interface CompanyServiceOwner {
}
