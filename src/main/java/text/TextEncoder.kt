/*
 * Written from its only caller, RepositoryModule.provideTextEncoder, which builds it with no
 * arguments. No code in the tree calls a member of it, so it declares none.
 */
package text

class TextEncoder
