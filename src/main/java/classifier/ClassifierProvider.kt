/*
 * Hands out the Classifier, which the implementation may build only on first use.
 */
package classifier

interface ClassifierProvider {
  val classifier: Classifier
}
