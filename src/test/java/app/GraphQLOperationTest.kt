package app

import ai.ling.api.type.TokenTypeEnum
import app.auth.SignInMutation
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The sign-in mutation through Apollo 2.5.14: the request body it composes carries its document
 * and variables, and a server's JSON answer is parsed into its generated model.
 */
class GraphQLOperationTest {

    @Test
    fun signInComposesItsRequestAndParsesTheAnswer() {
        val mutation = SignInMutation("CN", "13800000000", "secret")

        assertEquals(
            "{\"operationName\":\"signIn\"," +
                "\"variables\":{\"region\":\"CN\",\"channelValue\":\"13800000000\",\"password\":\"secret\"}," +
                "\"query\":\"mutation signIn(\$region: Region!, \$channelValue: String!, \$password: String!) " +
                "{ signIn(region: \$region, name: \$channelValue, password: \$password) { __typename token tokenType } }\"}",
            mutation.composeRequestBody().utf8()
        )

        val response = mutation.parse(
            Buffer().writeUtf8("{\"data\":{\"signIn\":{\"__typename\":\"Token\",\"token\":\"abc\",\"tokenType\":\"APP\"}}}")
        )
        assertFalse(response.hasErrors())
        val signIn = response.data!!.signIn()!!
        assertEquals("abc", signIn.token())
        assertEquals(TokenTypeEnum.APP, signIn.tokenType())
    }
}
